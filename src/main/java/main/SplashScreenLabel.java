package main;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import prop.MainProp;

final class SplashScreenLabel extends JLabel {
 private static final long serialVersionUID = -2105878963018108679L;
 final SplashScreen screen;

 SplashScreenLabel(SplashScreen screen) {
  this.screen = screen;
 }

 protected void paintComponent(Graphics graphics) {
  String language = Locale.getDefault().getLanguage();
  // these languages need the wider background image
  boolean abgImage = SSAViewer.isBranchVersion() || language == "zh" || language == "ru" || language == "es"
    || language == "pt";
  
  // Branch builds and the listed locales get the abg image and a text clip 320 pixels wide instead
  // of 260.
  if (abgImage) {
   this.screen.img = new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/" + "medium_1pixel_abg" + ".gif")));
  }
  else {
   this.screen.img = new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/" + "medium_1pixel" + ".gif")));
  }
  graphics.drawImage(this.screen.img.getImage(), 0, 0, null);
  
  if (abgImage) {
   graphics.setClip(47, 164, 320, 90);
  }
  else {
   graphics.setClip(47, 164, 260, 90);
  }
  // A Chinese locale derives a bold 20-point font from the screen's jLabel font; other locales
  // request a named bold 20-point font.
  Font font = null;
  
  if (Locale.getDefault().getLanguage() == "zh") {
   font = this.screen.jLabel.getFont().deriveFont(Font.BOLD);
   font = font.deriveFont(20F);
  }
  else {
   font = new Font("Gotham", Font.BOLD, 20);
  }
  graphics.setFont(font);
  if (SSAViewer.isBranchVersion()) {
   graphics.drawString(MainProp.getString("SplashScreen.7"), 50, 185);
  }
  else {
   graphics.drawString(MainProp.getString("SplashScreen.4"), 50, 185);
  }
  // The baselines at 185, 215 and 245 are 30 pixels apart and fall inside the clip, which spans y
  // 164 to 254.
  graphics.setFont(font.deriveFont(Font.PLAIN));
  graphics.drawString(MainProp.getString("SplashScreen.5"), 50, 215);
  this.screen.version = SSAViewer.getVersionString();
  graphics.drawString((new StringBuffer()).append(MainProp.getString("SplashScreen.6")).append(" ").append(this.screen.version).toString(), 50, 245);
  graphics.setClip(20, 350, 500, 49);
  
  if (Locale.getDefault().getLanguage() == "zh") {
   font = font.deriveFont(Font.PLAIN);
   font = font.deriveFont(11F);
  }
  else {
   font = new Font("Verdana", Font.PLAIN, 11);
  }
  graphics.setFont(font);
  graphics.setColor(Color.WHITE);
  
  if (Locale.getDefault().getLanguage() == "zh") {
   graphics.drawString(SSAViewer.assertCopyrightYear(MainProp.getString("SplashScreen.9")), 135, 390);
  }
  else {
   graphics.drawString(SSAViewer.assertCopyrightYear(MainProp.getString("SplashScreen.9")), 110, 390);
  }
 }
}
