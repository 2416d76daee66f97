// Stand-in for the platform module com.e1c.g5rt.appengine.core.backgroundjob.espi.
module com.e1c.g5rt.appengine.core.backgroundjob.espi {
    exports com.e1c.g5rt.appengine.core.backgroundjob.espi;
}
