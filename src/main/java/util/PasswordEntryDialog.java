/*
 * Shows a Swing dialog that asks for one password, under a question icon and a message from the
 * caller, and reports the typed text and whether the user cancelled. Getter methods build the
 * components lazily, and initialize reaches all of them through the content pane. A document
 * listener on the password field keeps inputText in step with the field, undoes any edit past
 * maximumLength, and enables OK by the mandatory and minimum-length rules. OK and Cancel only hide
 * the dialog, so a caller reads getText and isCancelled once resizeAndShow returns, which for a
 * modal dialog is after it is hidden.
 */
package util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import prop.UtilProp;

public class PasswordEntryDialog extends JDialog
{
	private static final long serialVersionUID = 1L;
	private static Logger logger = Logger.getLogger(PasswordEntryDialog.class.getName());
	/**
	 * Each component field stays null until its getter first runs, and later calls return the same
	 * instance.
	 */
	private JPanel jContentPane = null;
	private JPanel jBottomPanel = null;
	private JPanel jInputPanel = null;
	private JLabel jMessageLabel = null;
	private JLabel jPasswordFieldLabel = null;
	private JPasswordField jPasswordField = null;
	private JButton jOKButton = null;
	private JButton jCancelButton = null;
	private String titleText = "";
	private String messageText = "";
	/**
	 * Holds the last text that passed the maximum-length check, and is read back when an edit is
	 * undone.
	 */
	private String inputText   = "";
	private int    minimumLength 	= 0;
	/**
	 * With the default of 0, every inserted character is over the limit and is reverted, so the
	 * field holds no text until a positive maximum is set.
	 */
	private int    maximumLength 	= 0;
	private boolean		  mandatory = false;
	/**
	 * Starts false, and is left false if the user presses OK.
	 */
	private boolean		  cancelled	= false;
	
	public PasswordEntryDialog()
	{
		super();
		initialize();
	}
	public PasswordEntryDialog(Frame owner, boolean modal, String title,String message) throws HeadlessException
	{
		super(owner,modal);
		titleText = title;
		messageText = message;
		initialize();
	}
	public PasswordEntryDialog(Frame owner, String title,String message) throws HeadlessException
	{
		super(owner);
		titleText = title;
		messageText = message;
		initialize();
	}
	public void resizeAndShow()
	{
		setLocationRelativeTo(getOwner());
		// Enter presses OK only while OK is enabled, so the length rules also apply to the
		// keyboard.
		getRootPane().setDefaultButton(getJOKButton());
		setVisible(true);
	}
	public void setMandatory(boolean man)
	{
		this.mandatory = man;
		// Takes effect at once: setMandatory(true) disables OK until the text qualifies, and
		// setMandatory(false) enables it whatever the text is.
		getJOKButton().setEnabled(!mandatory);
	}
	public void setMinimumPasswordLength(int min)
	{
		minimumLength = min;
	}
	public void setMaximumPasswordLength(int max)
	{
		maximumLength = max;
	}
	public String getText()
	{
		return inputText;
	}
	public boolean isCancelled()
	{
		return cancelled;
	}
	private void initialize()
	{
		setContentPane(getJContentPane());
		setTitle(titleText);
		setSize(new Dimension(320, 140));
		setResizable(false);
		// A window close disposes the dialog, unlike the buttons, which only hide it.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowListener(){
			public void windowOpened(WindowEvent e) {}
			public void windowActivated(WindowEvent e) {}
			public void windowDeactivated(WindowEvent e) {}
			public void windowIconified(WindowEvent e) {}
			public void windowDeiconified(WindowEvent e) {}
			// Closing from the title bar counts as a cancel, so isCancelled reports true.
			public void windowClosing(WindowEvent e) { cancelled = true; }
			public void windowClosed(WindowEvent e) {}
		});
	}
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jContentPane = new JPanel();
			jContentPane.setName("jContentPane");
			jContentPane.setLayout(new BorderLayout());
			jContentPane.setBorder(BorderFactory.createEmptyBorder(10,10,5,10));
			jContentPane.add(getJInputPanel(), BorderLayout.NORTH);
			jContentPane.add(getJBottomPanel(), BorderLayout.CENTER);
		}
		return jContentPane;
	}
	private JPanel getJInputPanel()
	{
		if (jInputPanel == null)
		{
			try {
				jInputPanel = new JPanel();
				javax.swing.Icon icon = UIManager.getIcon("OptionPane.questionIcon");
				JLabel iconLabel = new JLabel(icon);
				jInputPanel.setName("jInputPanel");
				jInputPanel.setLayout(new GridBagLayout());

				GridBagConstraints jPasswordFieldConstraints = new GridBagConstraints();
				jPasswordFieldConstraints.gridx = 2;
				jPasswordFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
				jPasswordFieldConstraints.weightx = 1.0D;
				jPasswordFieldConstraints.weighty = 1.0D;
				jPasswordFieldConstraints.gridy = 1;
				jPasswordField = new JPasswordField();
				jPasswordField.setText("");
				jPasswordField.getDocument().addDocumentListener(new DocumentListener()
					{
						public void changedUpdate(DocumentEvent e)	{ check(); }
						public void removeUpdate(DocumentEvent e)	{ check(); }
						public void insertUpdate(DocumentEvent e)	{ check(); }
						public void check()
						{
							// Too long: restore the last accepted text once the document change has finished
							if (jPasswordField.getPassword().length>maximumLength)
							{
								// Changing a Document inside its own listener notification throws
								// IllegalStateException, so the revert waits until the current
								// edit finishes. inputText is not updated on this branch. The
								// later setText fires the listener again, and the restored text
								// then passes through the else branch.
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run() {
										jPasswordField.setText(inputText);
										jPasswordField.setCaretPosition(inputText.length());
									}
								});
							}
							else
							{
								inputText = new String(jPasswordField.getPassword());
								// Example with a minimum of 6: when mandatory, "abc" (3) disables
								// OK and "abcdef" (6) enables it; when not mandatory, an empty
								// field also enables OK, but "abc" disables it.
								boolean enable = mandatory ? inputText.length()>0 && inputText.length()>=minimumLength : inputText.length()==0 || inputText.length()>=minimumLength;
								getJOKButton().setEnabled(enable);		
							}
						}
					});
				// Row 0 holds the icon in column 0 and the message across columns 1 and 2. Row 1
				// holds the label across columns 0 and 1 and the stretching field in column 2.
				GridBagConstraints jPasswordFieldLabelConstraints = new GridBagConstraints();
				jPasswordFieldLabelConstraints.gridx = 0;
				jPasswordFieldLabelConstraints.anchor = GridBagConstraints.WEST;
				jPasswordFieldLabelConstraints.gridy = 1;
				jPasswordFieldLabelConstraints.gridwidth = 2;
				jPasswordFieldLabel = new JLabel();
				jPasswordFieldLabel.setText(UtilProp.getString("PasswordEntryDialog.3"));
				jPasswordFieldLabel.setPreferredSize(new Dimension(60, 20));
				GridBagConstraints jMessageLabelConstraints = new GridBagConstraints();
				jMessageLabelConstraints.gridx = 1;
				jMessageLabelConstraints.insets = new Insets(5,15,5,0);
				jMessageLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
				jMessageLabelConstraints.gridy = 0;
				jMessageLabelConstraints.gridwidth = 2;
				jMessageLabel = new JLabel();
				jMessageLabel.setText(messageText);

				GridBagConstraints jIconConstraints = new GridBagConstraints();
				jIconConstraints.gridx = 0;
				jIconConstraints.anchor = GridBagConstraints.WEST;
				jIconConstraints.gridy = 0;
				jInputPanel.add(iconLabel, jIconConstraints);
				jInputPanel.add(jMessageLabel, jMessageLabelConstraints);
				jInputPanel.add(jPasswordFieldLabel, jPasswordFieldLabelConstraints);
				jInputPanel.add(jPasswordField, jPasswordFieldConstraints);
			}
			catch (Throwable ex)
			{
				// Any failure is only logged, so the method may return a panel that is partly
				// built or missing some components.
				logger.warning(ex.toString());
				logger.throwing(getClass().getName(),"getJInputPanel",ex);
			}
		}
		return jInputPanel;
	}
	private JPanel getJBottomPanel()
	{
		if (jBottomPanel == null)
		{
			try {
				GridLayout layout = new GridLayout(1,2,8,0);
				jBottomPanel = new JPanel();
				jBottomPanel.setName("jBottomPanel");
				jBottomPanel.setLayout(layout);
				// The 60-pixel side insets keep the two equal-width GridLayout cells narrow inside
				// the 320-pixel dialog.
				jBottomPanel.setBorder(BorderFactory.createEmptyBorder(10,60,10,60));
				jBottomPanel.add(getJOKButton(), null);
				jBottomPanel.add(getJCancelButton(), null);
			}
			catch (Throwable ex)
			{
				logger.warning(ex.toString());
				logger.throwing(getClass().getName(),"getJBottomPanel",ex);
			}
		}
		return jBottomPanel;
	}
	private JButton getJOKButton()
	{
		if (jOKButton == null)
		{
			try {
				jOKButton = new JButton();
				jOKButton.setName("jOKButton");
				jOKButton.setText(UtilProp.getString("PasswordEntryDialog.1"));
				// The button is built during initialize, before any setMandatory call, so here
				// mandatory is still false and OK starts enabled.
				jOKButton.setEnabled(!mandatory);
				jOKButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							cancelled = false;
							// Hiding rather than disposing keeps the dialog, so getText still
							// returns the text afterwards.
							setVisible(false);
						}
					});
			}
			catch (Throwable ex)
			{
				logger.warning(ex.toString());
				logger.throwing(getClass().getName(),"getJOKButton",ex);
			}
		}
		return jOKButton;
	}
	private JButton getJCancelButton()
	{
		if (jCancelButton == null)
		{
			try {
				jCancelButton = new JButton();
				jCancelButton.setName("jCancelButton");
				jCancelButton.setText(UtilProp.getString("PasswordEntryDialog.2"));
				jCancelButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							// The dialog hides whatever the field holds, so callers should check
							// isCancelled before they use getText.
							cancelled = true;
							setVisible(false);
						}
					});
			}
			catch (Throwable ex)
			{
				logger.warning(ex.toString());
				logger.throwing(getClass().getName(),"getJCancelButton",ex);
			}
		}
		return jCancelButton;
	}
}
