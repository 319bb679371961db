/*
 * Carries a FileUploader onto the worker handler's thread and calls its blocking send there.
 */
package com.zenvara.android.allset.common.request;

class UploadRunnable implements Runnable {
    final FileUploader uploader;

    UploadRunnable(FileUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        uploader.send();
    }
}
