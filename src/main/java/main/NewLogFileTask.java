/*
 * Switches session logging to the next numbered log file. It stops global data monitoring and the
 * full data structure monitor, then stops and joins the logging thread. After a two-second wait it
 * stops and joins the update thread, starts a fresh one, derives the new file name and restarts
 * logging into it. The expected exceptions from each stop step are logged and skipped, so the
 * later steps still run.
 */
package main;

import comm.SSACommException;

import java.io.File;

final class NewLogFileTask implements Runnable {

 final LogSizeListener listener;

 NewLogFileTask(LogSizeListener listener) {
  this.listener = listener;
 }

 public void run() {
  try {
   listener.session.stopMonitoringData(Session.IDS);
  }
  catch (Exception e) {
   Session.logger.fine("Stop global monitors failed");
   Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e);
  }
  try {
   listener.session.stopMonitorFullDataStructure();
  }
  catch (SSACommException e) {
   Session.logger.fine("stopMonitorFullDataStructure failed");
   Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e);
  }
  // An interrupt is sent only to a live thread, but join runs either way; the field is then
  // cleared so no finished thread stays referenced.
  if (listener.session.loggingThread != null) {
   if (listener.session.loggingThread.isAlive()) {
    listener.session.loggingThread.interrupt();
   }
   try {
    listener.session.loggingThread.join();
   }
   catch (InterruptedException e) {
    Session.logger.fine("loggingThread.join() failed");
    Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e);
   }
   listener.session.loggingThread = null;
  }
  Session.logger.finer("startNewLogFileThread waits...");
  try {
   Thread.sleep(2000L);
  }
  catch (InterruptedException e) {
   Session.logger.fine("Thread.sleep() failed");
   Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e);
  }
  Session.logger.finer("startNewLogFileThread has finished waiting");
  if (listener.session.updateThread != null) {
   if (listener.session.updateThread.isAlive()) {
    listener.session.updateThread.interrupt();
   }
   try {
    listener.session.updateThread.join();
   }
   catch (InterruptedException e) {
    Session.logger.fine("updateThread.join() failed");
    Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e);
   }
   listener.session.updateThread = null;
  }
  // The new update thread is started before logging resumes.
  listener.session.startUpdateThread();
  // build the next numbered log file name: <name>_<number>.<ext>
  String fn = listener.session.basicLogFilePath;
  // The path must contain a '.'. For basicLogFilePath "trace.log" and logFileNumber 3 this gives
  // "trace" and ".log", so the new file is "trace_3.log" and the counter becomes 4.
  String fnoe = fn.substring(0, fn.lastIndexOf('.'));
  String fnext = fn.substring(fn.lastIndexOf('.'), fn.length());
  fnoe = fnoe + "_";
  fnoe = fnoe + Integer.toString(listener.session.logFileNumber);
  fn = fnoe + fnext;
  listener.session.logFile = new File(fn);
  listener.session.logFileNumber = listener.session.logFileNumber + 1;
  if (listener.session.numberFilesValueLabel != null) {
   // The label shows the already incremented counter, which is the number the next file will get.
   listener.session.numberFilesValueLabel.setText(Integer.toString(listener.session.logFileNumber));
  }
  try {
   listener.session.logging(null,
                            0,
                            listener.session.logFile,
                            listener.session.snapshotWithConfig,
                            listener.session.snapshotHeader);
  }
  catch (SSACommException e) {
   Session.logger.warning("Logging to " + fn + " failed: " + e.getMessage());
   Session.logger.throwing(getClass().getName(), "startNewLogFileThread", e);
   // logging has ended: the label says why, and no update thread is left reading
   listener.session.updateThread.interrupt();
   if (listener.session.numberFilesValueLabel != null) {
    listener.session.numberFilesValueLabel.setText(e.getMessage());
   }
  }
 }
}
