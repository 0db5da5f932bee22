/*
 * Pushes the protection task's overload value into the split pane's current info panel, and does
 * nothing while no panel is set.
 */
package main;

final class OverloadUpdate implements Runnable {
 final MainSplitPane.OverloadProtectionTask task;

 OverloadUpdate(MainSplitPane.OverloadProtectionTask task) {
  this.task = task;
 }

 public void run() {
  if (this.task.pane.infoPanel != null) {
   this.task.pane.infoPanel.setOverload(this.task.overload);
  }
 }
}
