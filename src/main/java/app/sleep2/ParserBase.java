/*
 * A base class for date parsers. It holds a two-argument parse function and shared formatters for
 * month-first and day-first date-times and for a bare time.
 */
package app.sleep2;

import kotlin.jvm.functions.Function2;

import org.threeten.bp.format.DateTimeFormatter;

public abstract class ParserBase {
   public static final DateTimeFormatter FORMAT_MDY;
   public static final DateTimeFormatter FORMAT_DMY;
   public static final DateTimeFormatter FORMAT_TIME;
   public final Function2 parser;

   static {
      // H is the hour from 0 to 23, unpadded. Text such as 3/4 reads as March 4 here but as 3
      // April under FORMAT_DMY.
      FORMAT_MDY = DateTimeFormatter.ofPattern("M/d/yyyy H:mm:ss");
      FORMAT_DMY = DateTimeFormatter.ofPattern("d/M/yyyy H:mm:ss");
      FORMAT_TIME = DateTimeFormatter.ofPattern("H:mm:ss");
   }

   public ParserBase(Function2 parser) {
      this.parser = parser;
   }
}
