/*
 * Streams the download described by a DialogHost into its file path on the subscribing thread. It
 * reports through integer emissions rather than payloads: 0 after every read, 1 at end of stream,
 * -1 on failure and -2 when space runs out. Percent progress is written to the host's progress
 * field before each 0, so observers read it from there. The host's cancel flag is polled before
 * each read, and a cancelled download leaves no file behind.
 */
package unnamed;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载时被观察者
 * 不要处理dialog的操作，不引用dialog
 */
public class DownloadSubscriber implements FlowableOnSubscribe<Integer> {

    public final DialogHost downloadTask;

    public DownloadSubscriber(DialogHost downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void subscribe(FlowableEmitter<Integer> emitter) throws Exception {
        Call call = null;
        InputStream is = null;
        byte[] buf = new byte[1024];
        int sum = 0;
        FileOutputStream fos = null;
        File desFile = null;
        try {
            downloadTask.finished = false;
            downloadTask.stopped = false;
            Request request = new Request.Builder().url(downloadTask.url).get().build();
            call = JsonBuilder.getOkHttpClient().newCall(request);
            // execute() blocks until the response headers arrive, so subscribe must run off the
            // main thread.
            Response response = call.execute();
            desFile = new File(downloadTask.filePath);

            if (downloadTask.overwrite) {
                if (desFile.exists()) {
                    desFile.delete();
                }
            }
            is = response.body().byteStream();
            long total = response.body().contentLength();
            // Checked before the output stream is opened, so a no-space answer never creates the
            // file.
            if (!downloadTask.hasEnoughSpace(total)) {
                downloadTask.onNoSpace();
                emitter.onNext(-2);
                emitter.onComplete();
                return;
            }
            if (desFile != null) {
                fos = new FileOutputStream(desFile);
            }
            while (true) {
                if (downloadTask.isCancelled()) {
                    break;
                }
                int len = is.read(buf);
                // The -1 returned at end of stream adds nothing, which keeps sum equal to the
                // bytes written.
                sum += Math.max(len, 0);
                // 获取当前下载量
                downloadTask.progress = (int) ((sum * 1.0f / total) * 100); // 返回percent
                emitter.onNext(0);

                // The last 0 is emitted before 1, so observers see the final progress value before
                // the done signal.
                if (len <= 0) {
                    emitter.onNext(1);
                    break;
                }

                if (fos != null) {
                    fos.write(buf, 0, len);
                }
            }
        } catch (Throwable e) {
            Logger.error("DownloadDialog", e);
            if (e instanceof IOException) {
                // A disk-full IOException raised while writing maps to the same -2 code as the
                // up-front space check.
                if (e.getMessage() != null && e.getMessage().contains("No space left on device")) {
                    emitter.onNext(-2);
                } else {
                    emitter.onNext(-1);

                }
            } else {
                emitter.onNext(-1);
            }
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs after both streams are closed, so a cancelled download can delete its partial
            // file.
            if (downloadTask.isCancelled() && desFile != null && desFile.exists()) {
                desFile.delete();
            }
            emitter.onComplete();
        }
    }

}
