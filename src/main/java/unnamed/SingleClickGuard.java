/*
 * Lets only the first b(View) call through, forwarding it to reporter.V() and tracker.J0(view);
 * later calls return at once. c() and a() forward to their collaborators only after that first
 * call has happened, and nothing in this class resets the flag.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleClickGuard implements c40 {
  public final me1 navigator;

  public final ff1 logger;

  public final cl1 loader;

  public final wk1 tracker;

  public final d71 reporter;

  public AtomicBoolean clicked;

  public SingleClickGuard(me1 navigator, ff1 logger, cl1 loader, wk1 tracker, d71 reporter) {
    this.clicked = new AtomicBoolean(false);
    this.navigator = navigator;
    this.logger = logger;
    this.loader = loader;
    this.tracker = tracker;
    this.reporter = reporter;
  }

  @Override
  public final void c() {
    if (this.clicked.get()) {
      this.navigator.H0(jw3::p);
    }
  }

  @Override
  public final void a() {
    if (this.clicked.get()) {
      this.logger.V();
      this.loader.J0();
    }
  }

  // Only the first call is forwarded.
  @Override
  public final synchronized void b(View view) {
    // compareAndSet flips the flag for exactly one caller.
    if (!this.clicked.compareAndSet(false, true)) {
      return;
    }
    this.reporter.V();
    this.tracker.J0(view);
  }

}
