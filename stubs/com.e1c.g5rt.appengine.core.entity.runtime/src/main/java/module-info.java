// Stand-in for the platform module com.e1c.g5rt.appengine.core.entity.runtime.
module com.e1c.g5rt.appengine.core.entity.runtime {
    requires transitive com.e1c.g5rt.appengine.core.entity.common;
    exports com.e1c.g5rt.appengine.core.entity.runtime;
}
