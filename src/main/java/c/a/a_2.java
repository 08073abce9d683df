package c.a;

/** 可取消的回调登记 */
public interface a_2 {
  void cancel();
}
