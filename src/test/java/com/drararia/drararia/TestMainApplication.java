package com.drararia.drararia;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;

/**
 * The host's application for every run: Robolectric creates it in place of MainApplication. Android starts a
 * service that the app binds; Robolectric does not, so this starts FileDownloader's download service, on the main
 * thread, as the app binds it.
 */
public class TestMainApplication extends MainApplication {

    private FileDownloadService downloadService;

    @Override
    public boolean bindService(Intent service, ServiceConnection connection, int flags) {
        if (!new ComponentName(this, FileDownloadService.SeparateProcessService.class).equals(service.getComponent())) {
            return super.bindService(service, connection, flags);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (downloadService == null) {
                downloadService = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
                shadowOf(this).setComponentNameAndServiceForBindService(service.getComponent(), downloadService.onBind(service));
                // in one process the new service took the downloads' messages: they go back to the app's side
                MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
            }
            super.bindService(service, connection, flags);
        });
        return true;
    }
}
