// Stand-in for the platform module com.e1c.g5rt.appengine.core.mdd.common.
module com.e1c.g5rt.appengine.core.mdd.common {
    requires transitive com.e1c.g5rt.types;
    exports com.e1c.g5rt.appengine.core.mdd.common.struct.storable;
}
