// Stand-in for the platform module datalayer.types: nothing of it is used.
module datalayer.types {
}
