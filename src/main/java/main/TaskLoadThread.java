/*
 * Runs a given task on a named background thread and logs any Exception it throws. It then ends
 * the viewer's waiting state, whether the task returned or threw.
 */
package main;

final class TaskLoadThread extends Thread {

 private final Runnable task;
 final MainSplitPane pane;

 TaskLoadThread(MainSplitPane mainsplitpane, String name, Runnable task) {
  super(name);
  pane = mainsplitpane;
  this.task = task;
 }

 public void run() {
  MainSplitPane.logger.fine("enter load thread");
  try {
   task.run();
  }
  catch (Exception e) {
   MainSplitPane.logger.warning("Stop loading");
   MainSplitPane.logger.throwing(getClass().getName(), "loadThread started by startInLoadThread", e);
  }
  pane.viewer.stopWaiting();
  MainSplitPane.logger.fine("leave load thread");
 }
}
