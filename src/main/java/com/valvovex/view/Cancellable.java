/*
 * Declares one cancel action for work that can be stopped.
 */
package com.valvovex.view;

public interface Cancellable {
  void cancel();
}
