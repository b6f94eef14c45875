package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.power.sjsdw8d64dh.R;

import java.io.File;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The download dialog: DownloadSubscriber fetches url into filePath off the main thread and the
 * dialog shows its progress. Back must be pressed twice to cancel a running download.
 */
public class DialogHost extends BaseDialog {
    public final String url;
    public final String filePath;
    public boolean overwrite = true;
    public volatile boolean finished;
    public volatile boolean stopped;
    public volatile boolean cancelled;
    public volatile int progress;
    public int pressCount;
    public final View view;
    public Disposable disposable;

    public DialogHost(Context context, String url, String filePath) {
        super(context, 0);
        this.url = url;
        this.filePath = filePath;
        view = LayoutInflater.from(context).inflate(R.layout.download_dialog, null);
        setContentView(view);
        // The cancel listener gets this host.
        setOnCancelListener(new DialogCancelListener(this));
    }

    public void start() {
        show();
        Handler handler = new Handler(Looper.getMainLooper());
        // LATEST keeps only the newest progress while the main thread lags behind the download.
        disposable = Flowable.create(new DownloadSubscriber(this), BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(handler::post))
                .subscribe(this::onResult);
    }

    private void onResult(int result) {
        TextView status = view.findViewById(R.id.download_status);
        // 0 means a progress update, 1 means done, and -2 means no space; any other code is a
        // failure. Both failure cases leave the dialog open.
        if (result == 0) {
            ((ProgressBar) view.findViewById(R.id.download_progress)).setProgress(progress);
            status.setText(getContext().getString(R.string.download_progress, progress));
        } else if (result == 1) {
            finished = true;
            dismiss();
        } else {
            stopped = true;
            status.setText(result == -2 ? R.string.download_no_space : R.string.download_failed);
        }
    }

    /**
     * True when the target's folder has room for total bytes, or when the length is unknown.
     */
    public boolean hasEnoughSpace(long total) {
        // getAbsoluteFile gives a bare file name a parent folder.
        File folder = new File(filePath).getAbsoluteFile().getParentFile();
        // Free space must be strictly more than total. A negative total means the length is
        // unknown and passes.
        return total < 0 || folder.getUsableSpace() > total;
    }

    public void onNoSpace() {
        stopped = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onBackPressed() {
        // While a download runs, the first press only warns, and every later press goes through.
        // Once finished or stopped, the first press goes through.
        if (!finished && !stopped && ++pressCount < 2) {
            Toast.makeText(getContext(), R.string.download_press_again, Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }
}
