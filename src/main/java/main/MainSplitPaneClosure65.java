package main;

final class MainSplitPaneClosure65 implements Runnable {
 final MainSplitPane.OverloadProtectionTask task;

 MainSplitPaneClosure65(MainSplitPane.OverloadProtectionTask task) {
  this.task = task;
 }

 public void run() {
  if (this.task.pane.infoPanel != null) {
   this.task.pane.infoPanel.setOverload(this.task.overload);
  }
 }
}
