// Stand-in for the platform module com.e1c.g5rt.types.
module com.e1c.g5rt.types {
    requires transitive com.e1c.g5rt.bytes;
    requires transitive com.e1c.g5rt.utils.common;
    requires org.threeten.bp;
    exports com.e1c.g5rt.types;
    exports com.e1c.g5rt.types.base;
    exports com.e1c.g5rt.types.collections;
    exports com.e1c.g5rt.types.collections.iface;
    exports com.e1c.g5rt.types.collections.impl;
    exports com.e1c.g5rt.types.serv;
    exports com.e1c.g5rt.types.struct;
    exports com.e1c.g5rt.types.struct.layout;
    exports com.e1c.g5rt.types.vals;
}
