package data.basictypes;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import prop.DataProp;

// This class encapsulates the size of a file or directory
//***************************************************************************
public class FileSize implements Cloneable, Comparable, Serializable
{
   private static final long serialVersionUID = 1L;
   long size;  // size in bytes

//***************************************************************************
   public FileSize()
   // Constructor Definition
   {
      super();
      size = 0;
   }

//***************************************************************************
   public FileSize(long newSize)
   // Constructor Definition
   {
      super();
      size = newSize;
   }

//***************************************************************************
   public long getSize()  { return size; };
   public void setSize(long newSize)  { size = newSize; };


//***************************************************************************
   public String toString()
   // Used to easily get the string representation of this class
   // Return: String - The string representation of this class
   {
      // display size in kilobytes or megabytes or in bytes
      String sizeString = "";
      // One decimal place at most; whole values print with no fraction, so 512 bytes shows as
      // "512".
      DecimalFormat df = new DecimalFormat("#.#");
      // CEILING always rounds up to the next tenth, so the shown size is never below the real one.
      // For example, 1025 bytes is 1.0009765625 KB and shows as "1.1", not "1".
      df.setRoundingMode(RoundingMode.CEILING);
      double dsize = size;
      // The int cast keeps only the whole part, so this branch is taken from 1024 bytes up.
      // Negative sizes fall through to the bytes branch.
      if( (int)(dsize/1024) > 0 )
      {
         // From 1048576 bytes (1024 * 1024) the size is shown in the unit under key FileSize.3.
         // For example, 1572864 bytes shows as "1.5".
         if( (int)(dsize/1024/1024) > 0 )
         {
            sizeString += df.format(dsize/1024/1024);
            sizeString += " ";
            sizeString += DataProp.getString("FileSize.3");
         }
         else
         {
            sizeString += df.format(dsize/1024);
            sizeString += " ";
            sizeString += DataProp.getString("FileSize.2");
         }
      }
      else
      {
         sizeString += df.format(dsize);
         sizeString += " ";
         sizeString += DataProp.getString("FileSize.1");
      }
      return sizeString;
   }
//***************************************************************************


//***************************************************************************
   public Object clone()
   // Purpose: Used to clone this class
   // Return: Object (FileSize Class)- A clone of this instance.
   {
      // Built through the constructor, so the copy is always a plain FileSize carrying only size.
      FileSize newSize = new FileSize( size );
      return newSize;
   }
//***************************************************************************


//***************************************************************************
   public int compareTo( Object o )
   // Used to compare two filesizes
   // Parameter:  Object o                    - The second data object to comapre
   // Return:  It's negative if this object is less than the second, zero if both are equal
   //          or positive if this object is greater than the second.
   {
      // Are we comparing a FileSize to something else?
      if(null == o)
      {
         return 1; // We have to have a fixed answer - null sorts first.
      }
      else if( o instanceof FileSize )
      {
         // Orders by the raw byte count, so negative sizes sort before zero.
         Long thisSize = new Long(size);
         Long otherSize = new Long(((FileSize)o).size);
         return thisSize.compareTo(otherSize);
      }
      else
      {
         // Any object that is not a FileSize compares as equal here, even though equals returns
         // false for it.
         return 0;
      }
   }
//***************************************************************************


//***************************************************************************
   public boolean equals( Object obj )
   // Used to compare two FileSize objects
   // Purpose: This compare method compares two FileSize objects
   // Parameter: Object obj - The other FileSize to compare
   // Return: True if equal, false if not or not the same class
   {
      if( this == obj ) return true;
      if( obj instanceof FileSize )
      {
         FileSize test = (FileSize)obj;
         if(    (this.size == test.size) )
         {
            return true;
         }
         return false;
      }
      return false;
   }

//***************************************************************************
   public int hashCode()
   // Equal FileSize objects have the same hash code
   {
      // Hashes only size, matching equals, so equal sizes land in the same hash bucket.
      return Long.hashCode(size);
   }
}
