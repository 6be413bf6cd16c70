/*
 * Kotlin no-argument function object whose one shared instance, when invoked, creates an ExamDao
 * and opens its database; StartActivity runs it on a background thread at launch.
 */
package com.exam.self.xfive.activity;

import com.exam.self.xfive.data.ExamDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InitAction extends Lambda<Unit> implements Function0<Unit> {
  public static final InitAction INSTANCE = new InitAction();

  InitAction() {
    super(0);
  }

  public final void runInit() {
    ExamDao examDao = new ExamDao();
    examDao.openDatabase();
  }

  @Override
  public Unit invoke() {
    runInit();
    return Unit.INSTANCE;
  }
}
