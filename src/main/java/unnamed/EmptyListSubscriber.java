/*
 * Gives RxJava a source that, on each subscription, emits one new empty TrashListItem list and
 * then completes; the constructor ignores its ParentHolder argument.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits a single empty list and completes.
 */
public class EmptyListSubscriber implements ObservableOnSubscribe<List<TrashListItem>> {
    public EmptyListSubscriber(ParentHolder parent) {
    }

    @Override
    public void subscribe(ObservableEmitter<List<TrashListItem>> emitter) throws Exception {
        emitter.onNext(new ArrayList<>());
        emitter.onComplete();
    }
}
