package app.ui3

/** The throwable this error stands for, for the error views that take one. */
fun ErrorBase.toThrowable(): Throwable = throwable
