// Stand-in for the platform module com.e1c.g5rt.blobstorage.api.
module com.e1c.g5rt.blobstorage.api {
    requires transitive com.e1c.g5rt.bytes;
    exports com.e1c.g5rt.blobstorage.api;
}
