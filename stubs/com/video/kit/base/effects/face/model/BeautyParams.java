// Stand-in for the Aliyun short-video SDK's beauty kit: BeautyParams, the advanced beauty levels a user picks (0..100).
package com.video.kit.base.effects.face.model;

public class BeautyParams {
    public int redness, eyeBrighten, teethWhiten, eyeBagRemove, nasolabialFade, chinSlim, faceSlim, jawSlim, noseSlim;
}
