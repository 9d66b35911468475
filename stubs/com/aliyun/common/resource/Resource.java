// Stand-in for the Aliyun short-video SDK: Resource, an asset that can check itself.
package com.aliyun.common.resource;

public interface Resource {
    boolean validate();
}
