// Stand-in for the platform's G5BinaryObjectRef: a reference to binary data kept as a blob.
package com.e1c.g5rt.appengine.core.binary;

import com.e1c.g5rt.blobstorage.api.BlobId;

public record G5BinaryObjectRef(BlobId id, boolean isPublic) {
}
