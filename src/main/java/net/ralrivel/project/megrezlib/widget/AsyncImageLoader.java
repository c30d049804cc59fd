/*
 * A single shared loader owns one worker thread and one main-looper handler. loadDrawable sets the
 * placeholder on the calling thread, so it must be called on the main thread. The worker then
 * posts the result back through the handler. The callback gets the same path and view it was asked
 * with, so a caller whose rows are recycled can compare paths before drawing. The loader never
 * puts the loaded image into the view itself.
 */
package net.ralrivel.project.megrezlib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载图片：先显示默认图，在后台线程按请求顺序逐个读取并解码图片地址（http、https或file），再回到主线程回调
 */
public class AsyncImageLoader {
    private static AsyncImageLoader instance = new AsyncImageLoader();
    /**
     * One thread carries out every read, so a slow host delays every image queued after it.
     */
    private ExecutorService         executor = Executors.newSingleThreadExecutor();
    private Handler                 handler  = new Handler(Looper.getMainLooper());

    /**
     * 图片加载完成回调，在主线程执行；读取失败时loadedImage为null
     */
    public interface ImageCallback {
        public void imageLoaded(Drawable loadedImage, String imagePath, ImageView imageView);
    }

    public static AsyncImageLoader getInstance() {
        return instance;
    }

    public void loadDrawable(final Context context, final String imagePath, final ImageView imageView,
                             Drawable defaultDrawable, final ImageCallback callback) {
        imageView.setImageDrawable(defaultDrawable);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = null;
                // Any failure, from a malformed URL to a refused connection or an HTTP error,
                // lands in the catch and leaves drawable null. The stream is closed either way.
                try (InputStream in = new URL(imagePath).openStream()) {
                    // decodeStream yields null for bytes it cannot decode, which is reported
                    // exactly like a read failure.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null)
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                } catch (Exception e) {
                    // 读取失败时回调null
                }
                final Drawable loadedImage = drawable;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.imageLoaded(loadedImage, imagePath, imageView);
                    }
                });
            }
        });
    }
}
