package unnamed;

/**
 * 回调结果
 */
public interface ValueCallback<S> {

    /**
     * 通知结果
     *
     * @param data 返回数据
     */
    void accept(S data);

}
