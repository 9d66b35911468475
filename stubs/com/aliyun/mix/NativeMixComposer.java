// Stand-in for the Aliyun short-video SDK: NativeMixComposer, the native mix encoder (no member is used).
package com.aliyun.mix;

public class NativeMixComposer {
}
