package main;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * The window shown while the program starts: its label paints the title,
 * the version and the copyright.
 */
public class SplashScreen extends JWindow
{
    private static final long serialVersionUID = 1L;

    ImageIcon img = null;
    String version = null;
    JLabel jLabel;

    public SplashScreen()
    {
        jLabel = new SplashScreenLabel(this);
        getContentPane().setBackground(Color.GRAY);
        getContentPane().add(jLabel);
        setSize(520, 400);
        setLocationRelativeTo(null);
    }
}
