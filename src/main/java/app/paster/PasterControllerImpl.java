/*
 * Wraps one EffectPaster so the SDK's paster-controller interface can read its position, size,
 * rotation, mirror flag and timing, and carries edits between an on-screen paster view and a
 * PasterRenderer. An edit runs as a pair of calls. editStart hides the paster by deleting its
 * engine views. editCompleted copies the view's current geometry into the effect through
 * updateFromView, then shows the paster again or adds it through the renderer. While onlyApplyUI
 * is set, both edit calls leave the renderer alone, and revert stops updateFromView from
 * overwriting the center coordinates. The text-related getters return fixed zero, null or false
 * values.
 */
package app.paster;

import android.view.TextureView;

import com.aliyun.qupai.editor.AliyunPasterBaseView;
import com.aliyun.qupai.editor.AliyunPasterController;
import com.aliyun.qupai.editor.pplayer.AnimPlayerView;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBase;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaster;

import app.animation.AnimationBlock;
import app.media.util.AppUtils;
import app.events.EventSender;
import app.project.SerializedTimeMarker;
import app.types.ViewType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class PasterControllerImpl implements AliyunPasterController {

    /**
     * Every getter reads this object, and the setters and updateFromView write into it. The same
     * reference is passed to the renderer, so the renderer sees each change.
     */
    public EffectPaster effect;//EffectPaster 或 EffectText
    public PasterRenderer renderer;

    /**
     * When true, editStart returns at once, and editCompleted stops after updating from the view.
     * updateFromView also skips copying the center.
     */
    public boolean onlyApplyUI = false;
    /**
     * Null until setPasterView is called. editCompleted skips updateFromView while it is null.
     */
    public AliyunPasterBaseView pasterView;

    //当前是否是撤销操作,如果是,那么重新添加贴纸时不需要重新计算坐标
    public boolean revert = false;

    /**
     * Records whether the renderer already holds this effect, which decides between showPaster and
     * addEffectPaster in editCompleted.
     */
    public boolean added = false;

    public PasterControllerImpl(EffectPaster effectPaster, PasterRenderer renderer, boolean firstAdd) {
        this.effect = effectPaster;
        this.renderer = renderer;
        this.added = firstAdd;
    }

    @Override
    public EffectBase getEffect() {
        return effect;
    }

    @Override
    public void setEffect(EffectBase effect) {
        // An argument that is not an EffectPaster is ignored, and the current effect stays in
        // place.
        if (effect instanceof EffectPaster) {
            this.effect = (EffectPaster) effect;
        }
    }

    @Override
    public String getPasterIconPath() {
        // With path "/p", name "a" and kernelFrame 3 this gives "/p/a3.png". Locale.ENGLISH keeps
        // the digits ASCII whatever the device locale is.
        return String.format(Locale.ENGLISH, "%s/%s%d.png", effect.getPath(), effect.name, effect.kernelFrame);
    }

    @Override
    public AnimPlayerView createPasterPlayer(TextureView textureView) {
        AnimPlayerView animPlayerView = new AnimPlayerView(textureView);

        ArrayList<AnimationBlock> blocks = new ArrayList<AnimationBlock>();
        // One block is added per time marker, so the block count equals the size of timeArry.
        for (SerializedTimeMarker timeMarker : effect.timeArry) {
            AnimationBlock block = new AnimationBlock(0, 0, 0, 0, 0);
            blocks.add(block);
        }
        // addFrameList is called once per entry in frameArry.
        effect.frameArry.forEach(frame -> {
            animPlayerView.addFrameList(0,0);
        });


        animPlayerView.setAnimationBlocks(blocks);
        animPlayerView.setMirror(effect.mirror);
        // Integer division drops the remainder, so 2500 becomes 2.
        animPlayerView.setDefaltDuration(effect.duration / 1000);
        animPlayerView.setPlayTime(effect.start, effect.end);
        animPlayerView.setAnimationPath(effect.getPath() + "/" + effect.name);
        animPlayerView.setPreview(false);

        return animPlayerView;
    }

    @Override
    public int getPasterType() {
        return 0;
    }

    @Override
    public int getPasterCenterX() {
        return effect.x;
    }

    @Override
    public int getPasterCenterY() {
        return effect.y;
    }

    @Override
    public int getPasterWidth() {
        return effect.width;
    }

    @Override
    public int getPasterHeight() {
        return effect.height;
    }

    @Override
    public float getPasterRotation() {
        return effect.rotation;
    }

    @Override
    public boolean isPasterMirrored() {
        return effect.mirror;
    }

    @Override
    public long getPasterStartTime() {
        return effect.start;
    }

    @Override
    public long getPasterDuration() {
        // Duration is not stored here but derived as end minus start, so the two setters below
        // work by moving end.
        return effect.end - effect.start;
    }

    @Override
    public boolean isPasterExists() {
        // Checks only that the paster's directory exists, not the icon file built in
        // getPasterIconPath.
        return new File(effect.getPath()).exists();
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public int getTextColor() {
        return 0;
    }

    @Override
    public int getTextStrokeColor() {
        return 0;
    }

    @Override
    public boolean isTextHasStroke() {
        return false;
    }

    @Override
    public int getPasterTextWidth() {
        return 0;
    }

    @Override
    public int getPasterTextHeight() {
        return 0;
    }

    @Override
    public float getPasterTextRotation() {
        return 0;
    }

    @Override
    public int getPasterTextOffsetX() {
        return 0;
    }

    @Override
    public int getPasterTextOffsetY() {
        return 0;
    }

    @Override
    public void setPasterView(AliyunPasterBaseView pasterView) {
        this.pasterView = pasterView;
    }

    @Override
    public int removePaster() {
        renderer.removePaster(effect);
        // The renderer's result is not passed on, so this always reports 0.
        return 0;
    }

    @Override
    public int editCompleted() {
        // The view's geometry is copied first so that the renderer receives the latest size,
        // position, rotation and mirror state.
        if (pasterView != null) {
            updateFromView();
        }

        if (onlyApplyUI) {
            return 0;
        }

        if (added) {
            return renderer.showPaster(effect);
        } else {
            int ret = renderer.addEffectPaster(effect);
            // Only a return of 0 marks the effect as added, so after a failed add the next
            // editCompleted tries to add it again instead of showing it.
            if (ret == 0) {
                added = true;
            }
            return ret;
        }
    }

    @Override
    public void editStart() {
        if (onlyApplyUI) {
            return;
        }
        EffectPaster paster = effect;
        // 隐藏贴纸:删除引擎中对应的视图
        int index = renderer.pasters.indexOfValue(paster);
        // An effect the renderer does not hold is only logged, and nothing is deleted.
        if (index < 0) {
            AppUtils.logError(renderer.logContext, "AliyunPasterRenderImpl", "Not find effect paster:" + paster);
        } else {
            EventSender eventSender = renderer.eventSender;
            if (eventSender != null && paster != null) {
                HashMap map = new HashMap();
                map.put("_interface", "hidePaster");
                map.put("param", paster.toString());
                eventSender.send(map);
            }
            // The key at the found index is the view id used to look up the view info below.
            int viewId = renderer.pasters.keyAt(index);
            int viewIndex;
            PasterRenderer.PasterViewInfo viewInfo = null;
            // The key lookup and the read of its view info run under one hold of the view map's
            // lock.
            synchronized (renderer.pasterViews.lock) {
                viewIndex = renderer.pasterViews.array.indexOfKey(viewId);
                if (viewIndex >= 0) {
                    viewInfo = renderer.pasterViews.array.valueAt(viewIndex);
                }
            }
            // With view info, the main view is deleted, and the bitmap view too when bmpViewId is
            // 0 or more. Without it, the raw key is deleted as a static paster view.
            if (viewIndex >= 0) {
                ViewType viewType = ViewType.VIEW_TYPE_STATIC_PASTER;
                int deleteResult = renderer.editor.deleteView(viewInfo.viewId, viewType.getValue());
                // A failed delete is only logged, and the bitmap view is still attempted.
                if (deleteResult != 0) {
                    AppUtils.logError(renderer.logContext, "AliyunPasterRenderImpl", "delete paster[" + paster + "] failed!return " + deleteResult);
                }
                int bmpViewId = viewInfo.bmpViewId;
                if (bmpViewId >= 0) {
                    int bmpDeleteResult = renderer.editor.deleteView(bmpViewId, viewType.getValue());
                    if (bmpDeleteResult != 0) {
                        AppUtils.logError(renderer.logContext, "AliyunPasterRenderImpl",
                                "delete paster[" + paster + "] bmp failed!return " + bmpDeleteResult);
                    }
                }
            } else {
                renderer.editor.deleteView(viewId, ViewType.VIEW_TYPE_STATIC_PASTER.getValue());
            }
        }
    }

    @Override
    public void setPasterStartTime(long startTime) {
        // The duration must be read before start changes. With start 1000 and end 4000 the
        // duration is 3000, so setPasterStartTime(2000) gives end 5000 and start 2000.
        long duration = getPasterDuration();
        effect.end = startTime + duration;
        effect.start = startTime;
    }

    @Override
    public void setPasterDuration(long duration) {
        // Start stays fixed, and only the end moves.
        effect.end = getPasterStartTime() + duration;
    }

    @Override
    public boolean isOnlyApplyUI() {
        return onlyApplyUI;
    }

    @Override
    public void setOnlyApplyUI(boolean onlyApplyUI) {
        this.onlyApplyUI = onlyApplyUI;
    }

    /**
     * 根据当前UI更新贴纸信息.
     *
     */
    public void updateFromView() {
        int width = pasterView.getPasterWidth();
        // A width of 0 from the view is treated as no value, and the previous width is kept.
        // Height below works the same way.
        if (width != 0) {
            effect.width = width;
        }
        int height = pasterView.getPasterHeight();
        if (height != 0) {
            effect.height = height;
        }

        // The center is copied only when neither onlyApplyUI nor revert is set. This keeps the
        // stored coordinates during an undo.
        if (!onlyApplyUI && !revert) {
            effect.x = pasterView.getPasterCenterX();
            effect.y = pasterView.getPasterCenterY();
        }

        // Mirror and rotation are copied on every call.
        effect.mirror = pasterView.isPasterMirrored();
        effect.rotation = pasterView.getPasterRotation();
    }

    /**
     * 设置当前是否为回退的操作
     */
    @Override
    public void setRevert(boolean revert) {
        this.revert = revert;
    }

    @Override
    public boolean isRevert() {
        return revert;
    }

    @Override
    public int getTextBgLabelColor() {
        return 0;
    }


    @Override
    public String getPasterTextFont() {
        return null;
    }

    @Override
    public int getConfigTextColor() {
        return 0;
    }

    @Override
    public int getConfigTextStrokeColor() {
        return 0;
    }


}
