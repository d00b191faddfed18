/*
 * A single shared RxJava mapper that turns any load error into a null result, so NewsFragment's
 * success path handles failures.
 */
package com.valvovex.news;

import rx.functions.Func1;

final class ErrorToNullListFunc implements Func1 {
  private static final ErrorToNullListFunc INSTANCE = new ErrorToNullListFunc();

  private ErrorToNullListFunc() {

  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object error) {
    return NewsFragment.nullOnError((Throwable) error);
  }
}
