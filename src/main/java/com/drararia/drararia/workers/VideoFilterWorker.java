/*
 * Resolves the filter type eagerly, then builds the composer inside a CallbackToFutureAdapter
 * block, so the returned future settles only through the completer passed to VideoFilterCallback.
 * glFilter maps each FilterType to a filter instance, setting one field on five of them, and has
 * package access.
 */
package com.drararia.drararia.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.common.filters.FilterType;
import app.media.callbacks.VideoFilterCallback;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

/**
 * Draws the video "input" through the filter named "filter" (a FilterType) into "output", with the video
 * processor.
 */
public class VideoFilterWorker extends ListenableWorker {

    public VideoFilterWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        File output = new File(getInputData().getString("output"));
        // valueOf throws for a missing or unknown name, and it does so here, before any future
        // exists, so the exception leaves startWork itself.
        FilterType type = FilterType.valueOf(getInputData().getString("filter"));
        return CallbackToFutureAdapter.getFuture(completer -> {
            j.k.b.e.g_2 composer = new j.k.b.e.g_2(getInputData().getString("input"), output.getAbsolutePath());
            composer.c = glFilter(type);
            composer.g = new VideoFilterCallback(this, completer, output);
            composer.b();
            // The returned string only labels the future in its toString and in debugging.
            return "VideoFilterWorker";
        });
    }

    /** The filter the filter screen shows for the type, with the same settings. */
    static j.k.a.a.i.c glFilter(FilterType type) {
        // Five types get one field set to a fixed value on a new instance, the other named types
        // use a fresh instance as constructed, and any type not listed falls to a plain instance
        // of the return type.
        switch (type) {
            case BRIGHTNESS: {
                j.k.a.a.i.a filter = new j.k.a.a.i.a();
                filter.i = 0.2F;
                return filter;
            }
            case FADED:
                return new j.k.a.a.i.b();
            case GAMMA: {
                j.k.a.a.i.d filter = new j.k.a.a.i.d();
                filter.i = 2.0F;
                return filter;
            }
            case GRAYSCALE:
                return new j.k.a.a.i.e();
            case CONTRAST: {
                j.k.a.a.i.f_2 filter = new j.k.a.a.i.f_2();
                filter.j = -0.5F;
                return filter;
            }
            case INVERT_COLORS:
                return new j.k.a.a.i.g_2();
            case MONOCHROME:
                return new j.k.a.a.i.i_2();
            case PIXELATE: {
                j.k.a.a.i.j_2 filter = new j.k.a.a.i.j_2();
                filter.i = 5.0F;
                return filter;
            }
            case POSTERIZE:
                return new j.k.a.a.i.k_2();
            case SEPIA:
                return new j.k.a.a.i.l_2();
            case SHARPNESS: {
                j.k.a.a.i.m_2 filter = new j.k.a.a.i.m_2();
                filter.k = 1.0F;
                return filter;
            }
            case TINT:
                return new j.k.a.a.i.n_2();
            case VIGNETTE:
                return new j.k.a.a.i.o_2();
            default:
                return new j.k.a.a.i.c();
        }
    }
}
