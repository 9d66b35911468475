// Stand-in for the Aliyun short-video SDK: StoredRecord, a record kept serialized in preferences.
package com.sdk.core.base.data.local.store;

import java.io.Serializable;

public class StoredRecord implements Serializable {
    private static final long serialVersionUID = 1L;
}
