// Stand-in for the Aliyun short-video SDK: Size of a camera picture (no member is used).
package com.aliyun.common.utils;

public class Size {
}
