package c.a;

import androidx.activity.OnBackPressedCallback;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class b_2 extends OnBackPressedCallback {
  public CopyOnWriteArrayList<a_2> b = new CopyOnWriteArrayList<>();
  public boolean a_4;

  public b_2(boolean a_4) {
    super(a_4);
    this.a_4 = a_4;
  }

  public abstract void a();

  @Override
  public void handleOnBackPressed() {
    a();
  }

  public final void b() {
    Iterator<a_2> it = this.b.iterator();
    while (it.hasNext()) {
      it.next().cancel();
    }
  }
}
