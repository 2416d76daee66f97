// Stand-in for the platform module com.e1c.g5rt.appengine.core.rtmetadata.api: nothing of it is used.
module com.e1c.g5rt.appengine.core.rtmetadata.api {
}
