// Stand-in for the Aliyun short-video SDK: AliyunIImport, the clip importer (no member is used).
package com.aliyun.qupai.import_core;

public interface AliyunIImport {
}
