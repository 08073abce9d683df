package c.b.h;

import android.view.View;
import android.widget.Toast;

/** API 26 以下的提示文字：长按锚点 view 时显示 */
public final class a1 implements View.OnLongClickListener {
  public static a1 b;
  public static a1 c_4;
  public final View d;
  public final CharSequence e;
  public Toast f;

  public a1(View d, CharSequence e) {
    this.d = d;
    this.e = e;
    d.setOnLongClickListener(this);
  }

  public static void c(a1 handler) {
    b = handler;
  }

  @Override
  public boolean onLongClick(View v) {
    if (c_4 != null) {
      c_4.b();
    }
    c_4 = this;
    f = Toast.makeText(d.getContext(), e, Toast.LENGTH_SHORT);
    f.show();
    return true;
  }

  public void b() {
    if (f != null) {
      f.cancel();
      f = null;
    }
    if (c_4 == this) {
      c_4 = null;
    }
  }
}
