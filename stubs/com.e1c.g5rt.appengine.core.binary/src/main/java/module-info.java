// Stand-in for the platform module com.e1c.g5rt.appengine.core.binary.
module com.e1c.g5rt.appengine.core.binary {
    requires transitive com.e1c.g5rt.blobstorage.api;
    exports com.e1c.g5rt.appengine.core.binary;
}
