/*
 * Holds seven voltage readings decoded from an SSI message stream, each a Cardinal that stays null
 * until its field id arrives. decodeFields stores one value per call according to the id. Unknown
 * ids and format errors are only logged, so decoding continues and the member keeps its previous
 * value. The formatted getters scale raw millivolt values to volts with exactly three decimals.
 * getFormattedValueById maps the same ids onto those getters, letting a caller pick a reading by
 * number.
 */
package data.objects;

import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.text.NumberFormat;
import java.util.logging.Logger;

import views.util.FormattedValue;

public class VoltageTable extends DataObject
{
    /** Default version id for serialization */
    private static final long serialVersionUID = 1L;
    public static transient Logger logger = Logger.getLogger(VoltageTable.class.getName());
    
    /**
     * Shared by decodeFields and getFormattedValueById, so an id means the same reading on the
     * wire and for display; renumbering one changes both.
     */
    public static final int ID_MICROPROCESSOR_VOLTAGE = 0;
    public static final int ID_SWITCH_VOLTAGE = 1;
    public static final int ID_FPGA_VOLTAGE = 2;
    public static final int ID_DSP_VOLTAGE = 3;
    public static final int ID_DDR_VOLTAGE = 4;
    public static final int ID_VDDA_VOLTAGE = 5;
    public static final int ID_VBAT_VOLTAGE = 6;

    public VoltageTable()
    {

    }

    /**
     * Null means the reading was not received; plain getters return it as is and formatted getters
     * return null.
     */
    protected Cardinal microprocessorVoltage = null;
    protected Cardinal switchVoltage = null;
    protected Cardinal fpgaVoltage = null;
    protected Cardinal dspVoltage = null; 
    protected Cardinal ddrVoltage = null; 
    protected Cardinal vddaVoltage = null; 
    protected Cardinal vbatVoltage = null;
    
    public Cardinal getMicroprocessorVoltage()
    {
        return microprocessorVoltage;
    }

    public Cardinal getSwitchVoltage()
    {
        return switchVoltage;
    }

    public Cardinal getFPGAVoltage()
    {
        return fpgaVoltage;
    }

    public Cardinal getDSPVoltage()
    {
        return dspVoltage;
    }

    public Cardinal getDDRVoltage()
    {
        return ddrVoltage;
    }

    public Cardinal getVDDAVoltage()
    {
        return vddaVoltage;
    }

    public Cardinal getVBATVoltage()
    {
        return vbatVoltage;
    }
    
    /**
     * Null when no reading was decoded. The raw value is in millivolts, so the 0.001 factor gives
     * volts. Fixing both minimum and maximum fraction digits at three keeps trailing zeros: 3300
     * shows as 3.300 and 1200 as 1.200, with the decimal separator of the default locale.
     */
    public FormattedValue getMicroprocessorVoltageFormatted()
    {
        FormattedValue v = null;
        if (microprocessorVoltage != null)
        {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(3);
            v = new FormattedValue(microprocessorVoltage,
                                     0.001, // Voltage in mV
                                     nf);    
        }
        return v;        
    }

    /**
     * Same millivolt-to-volt scaling and three-decimal format as the microprocessor reading; each
     * call builds its own NumberFormat, so callers share no formatter state.
     */
    public FormattedValue getSwitchVoltageFormatted()
    {
        FormattedValue v = null;
        if (switchVoltage != null)
        {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(3);
            v = new FormattedValue(switchVoltage,
                                     0.001, // Voltage in mV
                                     nf);    
        }
        return v;        
    }
    
    /**
     * Same scaling, precision and null rule, applied to fpgaVoltage.
     */
    public FormattedValue getFPGAVoltageFormatted()
    {
        FormattedValue v = null;
        if (fpgaVoltage != null)
        {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(3);
            v = new FormattedValue(fpgaVoltage,
                                     0.001, // Voltage in mV
                                     nf);    
        }
        return v;        
    }

    /**
     * Same scaling, precision and null rule, applied to dspVoltage.
     */
    public FormattedValue getDSPVoltageFormatted()
    {
        FormattedValue v = null;
        if (dspVoltage != null)
        {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(3);
            v = new FormattedValue(dspVoltage,
                                     0.001, // Voltage in mV
                                     nf);    
        }
        return v;        
    }
    
    /**
     * Same scaling, precision and null rule, applied to ddrVoltage.
     */
    public FormattedValue getDDRVoltageFormatted()
    {
        FormattedValue v = null;
        if (ddrVoltage != null)
        {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(3);
            v = new FormattedValue(ddrVoltage,
                                     0.001, // Voltage in mV
                                     nf);    
        }
        return v;        
    }

    /**
     * Same scaling, precision and null rule, applied to vddaVoltage.
     */
    public FormattedValue getVDDAVoltageFormatted()
    {
        FormattedValue v = null;
        if (vddaVoltage != null)
        {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(3);
            v = new FormattedValue(vddaVoltage,
                                     0.001, // Voltage in mV
                                     nf);    
        }
        return v;        
    }
    /**
     * Same scaling, precision and null rule, applied to vbatVoltage.
     */
    public FormattedValue getVBATVoltageFormatted()
    {
        FormattedValue v = null;
        if (vbatVoltage != null)
        {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(3);
            v = new FormattedValue(vbatVoltage,
                                     0.001, // Voltage in mV
                                     nf);    
        }
        return v;        
    }

    /**
     * Dispatches an id to the matching formatted getter. An id outside 0 to 6 falls to the empty
     * default and returns null, the same result as a reading that was never decoded, so a caller
     * cannot tell the two apart.
     */
    public FormattedValue getFormattedValueById(int id)
    {
        FormattedValue v = null;
        switch (id)
        {
            case ID_MICROPROCESSOR_VOLTAGE:
                v = getMicroprocessorVoltageFormatted();
                break;
            
            case ID_SWITCH_VOLTAGE:
                v = getSwitchVoltageFormatted();
                break;
                
            case ID_FPGA_VOLTAGE:
                v = getFPGAVoltageFormatted();
                break;

            case ID_DSP_VOLTAGE:
                v = getDSPVoltageFormatted();
                break;
                
            case ID_DDR_VOLTAGE:
                v = getDDRVoltageFormatted();
                break;

            case ID_VDDA_VOLTAGE:
                v = getVDDAVoltageFormatted();
                break;

            case ID_VBAT_VOLTAGE:
                v = getVBATVoltageFormatted();
                break;

            default:
                    
        } 
        return v;
    }
 
    /**
     * Concatenates a label and the raw millivolt value for each reading that is set, in id order;
     * when nothing has been decoded the result is the empty string.
     */
    public String toString()
    {
        String text = "";
        if (microprocessorVoltage != null)
        {
            text = new StringBuffer().append(text)
                                     .append("MicroprocessorVoltage: ")
                                     .append(microprocessorVoltage)
                                     .toString();
        }
        if (switchVoltage != null)
        {
            text = new StringBuffer().append(text)
                                     .append(", SwitchVoltage: ")
                                     .append(switchVoltage)
                                     .toString();
        }
        if (fpgaVoltage != null)
        {
            text = new StringBuffer().append(text)
                                     .append(", FPGAVoltage: ")
                                     .append(fpgaVoltage)
                                     .toString();
        }
        if (dspVoltage != null)
        {
            text = new StringBuffer().append(text)
                                     .append(", DSPVoltage: ")
                                     .append(dspVoltage)
                                     .toString();                
        }
        if (ddrVoltage != null)
        {
            text = new StringBuffer().append(text)
                                     .append(", DDRVoltage: ")
                                     .append(ddrVoltage)
                                     .toString();
        }
        if (vddaVoltage != null)
        {
            text = new StringBuffer().append(text)
                                     .append(", VDDAVoltage: ")
                                     .append(vddaVoltage)
                                     .toString();
        }
        if (vbatVoltage != null)
        {
            text = new StringBuffer().append(text)
                                        .append(", VBATVoltage: ")
                                        .append(vbatVoltage)
                                        .toString();
        }
        // Every call logs the text at FINE, a level above the FINER used by SystemUsage.
        logger.fine(text);
        return text;
    }
    
    // Implementation of DataObject abstract method
    public DataObjectInterface decodeFields(SSIStream stream,
                                     SSIMessagesEnum ssiMessage,
                                     Cardinal field)
        throws InterruptedException
    {
        // Reads one value for the given id into the matching member. Unlike SystemUsage, an
        // unknown id is logged and the method returns normally without reading from the stream. A
        // MessageFormatException is also logged and absorbed, so InterruptedException is the only
        // checked exception a caller sees.
        try
        {
            switch (field.getIntValue())
            {
                case ID_MICROPROCESSOR_VOLTAGE :
                    microprocessorVoltage = decodeCardinalField(stream, ssiMessage);
                    break;

                case ID_SWITCH_VOLTAGE :
                    switchVoltage = decodeCardinalField(stream, ssiMessage);
                    break;

                case ID_FPGA_VOLTAGE :
                    fpgaVoltage = decodeCardinalField(stream, ssiMessage);
                    break;

                case ID_DSP_VOLTAGE :
                    dspVoltage = decodeCardinalField(stream, ssiMessage);
                    break;

                case ID_DDR_VOLTAGE :
                    ddrVoltage = decodeCardinalField(stream, ssiMessage);
                    break;

                case ID_VDDA_VOLTAGE :
                    vddaVoltage = decodeCardinalField(stream, ssiMessage);
                    break;
                    
                case ID_VBAT_VOLTAGE :
                    vbatVoltage = decodeCardinalField(stream, ssiMessage);
                    break;

                default :
                    // An unrecognised id changes no member and consumes nothing from the stream.
                    logger.warning(new StringBuffer().append("Unknwon field: ")
                                                     .append(field)
                                                     .toString());
                    break;
            }
        }
        catch (MessageFormatException e)
        {
            // Logs the id and message; the assignment did not happen, so the member keeps its
            // previous value, which is null if it was never decoded.
            logger.warning(new StringBuffer().append("Field: ")
                                             .append(field.getIntValue())
                                             .append(" ")
                                             .append(e.getMessage())
                                             .toString());
        }          
        // Always null; results are read back through the getters.
        return null;
    }
}
