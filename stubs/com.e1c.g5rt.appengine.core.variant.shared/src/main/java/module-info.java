// Stand-in for the platform module com.e1c.g5rt.appengine.core.variant.shared.
module com.e1c.g5rt.appengine.core.variant.shared {
    requires transitive com.e1c.g5rt.bytes;
    exports com.e1c.g5rt.appengine.core.variant.shared.jobs;
}
