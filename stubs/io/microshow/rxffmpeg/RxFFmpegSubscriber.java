/*
 * Stand-in for io.microshow.rxffmpeg's subscriber (see RxFFmpegInvoke): turns the run's events into
 * the callbacks the screens implement.
 */
package io.microshow.rxffmpeg;

import java.util.concurrent.CancellationException;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress progress) {
        onProgress(progress.progress, progress.progressTime);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof CancellationException) {
            onCancel();
        } else {
            onError(throwable.getMessage());
        }
    }
}
