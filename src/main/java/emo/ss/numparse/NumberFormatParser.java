/*
 * Converts a cell's typed text into a number and picks a display format for it, returning NaN when
 * the text is not accepted. parse normalizes the text and calls reset to clear per-call fields and
 * look up the cell's current format. It then pulls tokens from nextToken and drives the state
 * field through a switch on token kind, queueing each integer (kind 0) or decimal (kind 1) token.
 * parseFraction, mergeMixedNumber and loadFormat read extra tokens and adjust the same state.
 * formatResult then turns the single queued number into a double, applies sign, parentheses and
 * percent, calls setFormat and applies the auto-decimal and input-adjust options.
 */
package emo.ss.numparse;

import emo.commonkit.format.FormatTypes;
import emo.commonkit.format.NumberFormatter;
import emo.commonkit.format.NumberLocale;
import emo.commonkit.format.NumberReader;
import emo.commonkit.format.Token;
import emo.core.sheet.Sheet;
import emo.doors.options.AppOptions;
import emo.ss.model.input.InputAdjuster;

final class NumberFormatParser
  extends AbstractNumberParser
{
  private double value;
  protected boolean percent;
  /**
   * -1 when no parenthesis has been seen, 250 after '(' and 215 once the matching ')' is read; 215
   * makes formatResult negate the value.
   */
  private int parenState = -1;
  /**
   * -1, 216 after a leading '+' or 217 after a leading '-'; only 217 negates.
   */
  private int signState = -1;
  private String fractionPattern;
  /**
   * -1 or the cell's format type from reset; type 6 makes formatResult treat the input as a
   * percent.
   */
  private int formatType;
  private boolean suppressFormat;
  private int formatFlags;
  private String formatText;
 
  // Turns "a/b" (or "w a/b" when mixedFraction is set) into one value token with a fraction format.
  private boolean parseFraction(Token leftNumber, Token numericToken, boolean mixedFraction)
  {
    // A plain fraction needs exactly one queued token (the numerator); a mixed one needs two (the
    // whole part, then the numerator).
    if (this.tokens.size() != (mixedFraction ? 1 : 0) + 1) {
      return false;
    }
    // Type 9 refuses both kinds of fraction; a plain fraction also needs an existing cell format
    // whose type is not 0, 4 or 5.
    if ((leftNumber.kind != 0) ||
      (this.formatType == 9) ||
      ((!mixedFraction) && (
      (this.formatInfo == null) || (
      (this.formatType == 0) || (this.formatType == 4) || (this.formatType == 5))))) {
      return false;
    }
    double leftValue = Double.parseDouble(this.tokens.removeLast().text);
    if ((leftValue != (int)leftValue) || (leftValue > 32767.0D) || ((!mixedFraction) && 
      (leftValue <= 0.0D))) {
      return false;
    }
    // The denominator is read straight from the input and must be a whole number from 1 to 32767,
    // while the numerator may be 0 only in a mixed fraction.
    Token rightNumber = nextToken();
    if ((rightNumber == null) || (rightNumber.kind != 0)) {
      return false;
    }
    double rightValue = Double.parseDouble(rightNumber.text);
    if ((rightValue != (int)rightValue) || (rightValue > 32767.0D) || (rightValue <= 0.0D)) {
      return false;
    }
    // For example, 3/4 gives "# ?/?" and 5/16 gives "# ??/??".
    this.fractionPattern = (rightValue < 10.0D ? "# ?/?" : "# ??/??");
    // The slash token is reused as the decimal token that carries the result, e.g. "1 3/4" pops 3,
    // reads 4, then pops 1 to give 1.75.
    numericToken.kind = 1;
    double numeric = leftValue / rightValue;
    if (mixedFraction) {
      numeric += Double.parseDouble(this.tokens.removeLast().text);
    }
    numericToken.text = NumberFormatter.format(numeric);
    // A plain fraction is queued here because parse skips its own queueing after this returns
    // true; parse queues a mixed one after making this slash token the current token.
    if ((!mixedFraction) && (this.tokens.size() == 0)) {
      this.tokens.add(numericToken);
    }
    this.state = 7;
    return true;
  }
  
  /**
   * parse calls this after storing sheet, row and col, because the format lookup at the end needs
   * them.
   */
  private void reset()
  {
    this.fractionPattern = null;
    this.state = -1;
    this.tokens.clear();
    this.previousToken = (this.lastNumberToken = new Token());
    this.value = 0.0D;
    this.percent = false;
    this.parenState = -1;
    this.formatText = "";
    this.formatFlags = 0;
    this.signState = -1;
    this.tokenStart = (this.position = 0);
    this.formatType = -1;
    this.currentFormat = null;
    // With suppressFormat set, formatInfo stays null, so plain fractions are refused and the
    // cell's percent type is ignored.
    if (this.suppressFormat)
    {
      this.formatInfo = null;
      return;
    }
    this.formatInfo = parse(this.sheet, this.row, this.col);
    if (this.formatInfo != null)
    {
      this.formatType = this.formatInfo.type;
      // Types 10 and 11 are replaced by the type FormatTypes derives from the pattern text.
      if ((this.formatType == 10) || (this.formatType == 11)) {
        this.formatType = FormatTypes.resolve(this.formatInfo.pattern);
      }
    }
  }
  
  // Accepts the current token as symbol text; only one symbol text is allowed per input.
  private boolean loadFormat()
  {
    // A second symbol text in the same input is refused, which makes parse return NaN.
    if (this.formatText.length() > 0) {
      return false;
    }
    if (!NumberLocale.isFormatSymbol(this.token.text)) {
      return false;
    }
    this.formatFlags = NumberLocale.getSymbolFlags(this.token.text);
    // Before any number the 0x2 bit is cleared, and after one the 0x1 bit, so the symbol keeps
    // only the flag for the side it appears on.
    this.formatFlags &= (this.tokens.size() == 0 ? -3 : -2);
    this.formatText = this.token.text;
    if ((this.formatFlags & 0x1) == 1) {
      return this.tokens.size() == 0;
    }
    // A 0x2 symbol after a number must be followed, past any spaces, only by the end or a ')'; the
    // position is restored so those tokens are still read.
    if ((this.formatFlags & 0x2) == 2)
    {
      int savedPosition = this.position;
      Token next = nextSignificantToken();
      if ((next == null) || (next.kind == 215)) {
        this.position = savedPosition;
      } else {
        return false;
      }
    }
    return true;
  }

  // Appends the digits after a grouping separator to the last number token.
  private boolean mergeMixedNumber()
  {
    // Only an integer that began the number (state 13) or an already grouped one (state 15) can
    // take a group; state 9 makes parse reject the input unless a later token replaces the state.
    if ((this.state != 13) && (this.state != 15))
    {
      this.state = 9;
      return false;
    }
    Token nextToken = nextToken();
    if ((nextToken == null) || ((nextToken.kind != 0) && (nextToken.kind != 1)))
    {
      this.state = 9;
      return false;
    }
    // With ',' as the grouping separator, "12,345" merges but "12,34" is refused, because a group
    // needs three digits before any decimal separator.
    if (((nextToken.kind == 0) && (nextToken.text.length() < 3)) || ((nextToken.kind == 1) && (nextToken.text.indexOf(NumberLocale.getDecimalSeparator()) < 3)))
    {
      this.state = 9;
      return false;
    }
    this.token = nextToken;
    flushPending(false);
    Token last = this.tokens.getLast();
    // A zero leading group, as in "0,123", is refused.
    if (Double.parseDouble(last.text) == 0.0D) {
      this.state = 9;
      return false;
    }
    // Digits are joined without the separator, so "12,345" leaves "12345" queued; state 16 records
    // that decimals followed.
    last.text += nextToken.text;
    last.kind = nextToken.kind;
    this.state = (last.kind == 0 ? 15 : 16);

    return true;
  }

  /**
   * Needs exactly one queued number that NumberReader can read, otherwise NaN; formatCode keeps 7
   * for fraction results.
   */
  private double formatResult()
  {
    int formatCode = 7;
    Token numberToken = this.tokens.poll();
    numberToken.text = NumberText.clean(numberToken.text);
    this.value = NumberReader.read(numberToken.text);
    if ((!Double.isNaN(this.value)) && (this.tokens.size() <= 0))
    {
      // For example, "(12)" gives -12.
      if ((this.signState == 217) || (this.parenState == 215))
      {
        this.value = (-this.value);
        this.signState = (-1);
      }
      String format;
      // "50%" gives 0.5 with format "0%", or two decimals for a non-integer token, and returns
      // before the auto-decimal and input-adjust steps.
      if ((this.percent) || (this.formatType == 6))
      {
        this.value /= 100.0D;
        switch (this.state)
        {
        case 1:
        case 7:
        case 13:
        case 15: 
        case 16: 
          if (this.formatText.length() == 0)
          {
            formatCode = 6;
            format = "0%";
            if (numberToken.kind != 0) {
              format = "0" + NumberLocale.getDecimalSeparator() + "00%";
            }
            setFormat(formatCode, format);
            
            return this.value;
          }
          break;
        default: 
          break;
        }
      }
      switch (this.state)
      {
      case 1:
      case 13: 
        // A plain number without symbol text gets no new format; with symbol text it falls
        // through.
        if (this.formatText.length() == 0) {
          break;
        }
        // with symbol text this falls through to the symbol format
      case 15:
      case 16:
        formatCode = 2;
        // With symbol text, two or more characters after the decimal separator, or a locale
        // default of decimals, also ask for decimals.
        boolean hasDecimals = this.state == 16;
        if ((!hasDecimals) && (this.formatText.length() > 0))
        {
          int dotPosition = numberToken.text.indexOf(NumberLocale.getDecimalSeparator());
          if (dotPosition >= 0) {
            hasDecimals = (numberToken.text.length() - dotPosition > 2) || (NumberLocale.getDefaultDecimals() > 0);
          }
        }
        format = NumberLocale.buildSymbolFormat(this.formatText, this.formatFlags, hasDecimals);
        if (format == null)
        {
          format = "#" + NumberLocale.getGroupingSeparator() + "##0";
          if (hasDecimals) {
            format += NumberLocale.getDecimalSeparator() + "00";
          }
        }
        setFormat(formatCode, format);
        break;
      case 7: 
        format = this.fractionPattern;
        setFormat(formatCode, format);
        break;
      case 8: 
        formatCode = 8;
        format = "0" + NumberLocale.getDecimalSeparator() + "00E+00";
        setFormat(formatCode, format);
        break;
      default: 
        break;
      }
      if (this.sheet == null) {
        return this.value;
      }
      // Auto decimals apply only to whole values, e.g. with 2 places 1234 becomes 12.34.
      if ((AppOptions.isAutoDecimalEnabled()) && (this.value == (long)this.value))
      {
        int decimalPlaces = AppOptions.getAutoDecimalPlaces();
        if (decimalPlaces != 0) {
          this.value *= Math.pow(10.0D, -decimalPlaces);
        }
      }
      if (AppOptions.isInputAdjustEnabled())
      {
        double result = InputAdjuster.adjust(this.sheet, this.row, this.col, Double.valueOf(this.value).doubleValue());
        if (!Double.isNaN(result)) {
          this.value = result;
        }
      }
      return this.value;
    }
    return (0.0D/0.0D);
  }
  
  /**
   * Any token order the switch refuses gives NaN right away, and the final check gives NaN for
   * input left incomplete.
   */
  @Override
  protected double parse(String s, Sheet sheet, int row, int col)
  {
    this.input = normalize(NumberLocale.normalizeInput(s));

    this.inputLength = this.input.length();
    if (this.inputLength == 0) {
      return (0.0D/0.0D);
    }
    this.sheet = sheet;
    this.row = row;
    this.col = col;
    reset();
    while (((this.token = nextToken()) != null) && (this.token.text.length() != 0))
    {
      // If no fraction forms, kind 203 reaches the default case and the parse fails.
      if (this.token.kind == 203) {
        if (parseFraction(this.previousToken, this.token, false)) {
          continue;
        }
      }
      flushPending(false);
      // If mergeMixedNumber refuses, the separator goes on to the switch as an ordinary token.
      if ((this.token.text.length() == 1) && (this.token.text.charAt(0) == NumberLocale.getGroupingSeparator()) && (mergeMixedNumber())) {
        continue;
      }
      
      switch (this.token.kind)
      {
      case 103: 
        if ((this.token.text.equals("E")) || (this.token.text.equals("e")))
        {
          if (!consumeExponent()) {
            return (0.0D/0.0D);
          }
          this.state = 8;
        }
        else
        {
          if (!consumeFormatText()) {
            return (0.0D/0.0D);
          }
        }
        break;
      case 1: 
        if (this.state != -1) {
          return (0.0D/0.0D);
        }
        this.state = 1;
        break;
      case 0: 
        if (this.state == -1) {
          this.state = 13;
        }
        break;
      case 1001: 
        if (!consumeScientific()) {
          return (0.0D/0.0D);
        }
        this.state = 8;
        break;
      case 200: 
        // '+' is taken only before any number, sign or parenthesis; it is neither queued nor kept
        // as previousToken.
        if ((this.signState != -1) || (this.state != -1) || (this.parenState != -1)) {
          return (0.0D/0.0D);
        }
        if ((this.tokens.size() == 0) && (this.signState == -1)) {
          this.signState = 216;
          continue;
        }
        break;
      case 201: 
        if ((this.signState != -1) || (this.signState != -1) || (this.parenState != -1) || 
          (this.tokens.size() != 0) || (this.signState != -1)) {
          return (0.0D/0.0D);
        }
        this.signState = 217;
        continue;
      case 213: 
        // '%' is taken once, and only after exactly one number.
        if ((this.percent) || (this.tokens.size() != 1)) {
          return (0.0D/0.0D);
        }
        this.percent = true;
        continue;
      case 250: 
        if ((this.signState != -1) || (this.state != -1) || (this.parenState != -1)) {
          return (0.0D/0.0D);
        }
        this.parenState = 250;
        continue;
      case 215: 
        if (this.parenState != 250) {
          return (0.0D/0.0D);
        }
        this.parenState = 215;
        continue;
      case 220: 
        // A single space after an integer may start "w a/b": the next integer is queued and the
        // slash is handed to parseFraction as mixed.
        if ((this.previousToken.kind == 0) && (this.token.text.length() == 1) && ((this.state == 13) || (this.state == 15)))
        {
          int tempPosition = this.position;
          Token fractionToken = nextToken();
          if ((fractionToken != null) && (fractionToken.kind == 0))
          {
            this.tokens.offer(fractionToken);
            Token sep = nextToken();
            if ((sep != null) && (sep.kind == 203))
            {
              if (parseFraction(fractionToken, sep, true)) {
                this.token = sep;
              } else {
                return (0.0D/0.0D);
              }
              break;
            }
          }
          // Without a following slash, the position is restored so the next tokens are read
          // normally.
          this.position = tempPosition;
        }
        break;
      default: 
        return (0.0D/0.0D);
      }
      this.previousToken = this.token;
      if ((this.token.kind == 0) || (this.token.kind == 1))
      {
        this.lastNumberToken = this.token;
        this.tokens.offer(this.token);
      }
    }
    // Accepted only if grouping did not fail, no '(' is left open, a number was queued and percent
    // was not combined with symbol text.
    if ((this.state != 9) && (this.parenState != 250) && (this.tokens.size() != 0) && 
      (this.state != -1) && ((!this.percent) || (this.formatText.length() == 0)))
    {
      this.value = formatResult();
      this.sheet = null;
      return this.value;
    }
    return (0.0D/0.0D);
  }
  
  /**
   * Reads a digit run, a text run or one punctuation character, e.g. "-(12abc3)" yields "-", "(",
   * "12", "abc", "3", ")"; ss holds the kind of a character that ends the run.
   */
  @Override
  protected Token nextToken()
  {
    if (this.position >= this.inputLength) {
      return null;
    }
    this.tokenStart = this.position;
    int kind = -1;
    int ss = -1;
    do
    {
      char ch = this.input.charAt(this.position);
      switch (ch)
      {
      case '-': 
        ss = 201; break;
      case '+': 
        ss = 200; break;
      case '/': 
        ss = 203; break;
      case '%': 
        ss = 213; break;
      case '*': 
        // "**" at the start of a token becomes one kind-1001 token; inside a run it only ends the
        // run.
        if ((this.position + 1 < this.inputLength) && (this.input.charAt(this.position + 1) == '*'))
        {
          ss = 1001;
          if (kind == -1) {
            this.position += 1;
          }
        }
        else
        {
          ss = 103;
        }
        break;
      case '(': 
        ss = 250; break;
      case ')': 
        ss = 215; break;
      case '\n': 
        ss = 219; break;
      case ' ': 
        ss = ch == ' ' ? 220 : -1;
        // a run of spaces is read as one token
        if (kind == -1) {
          // Only a token that starts with a space absorbs the spaces after it.
          while ((this.position + 1 < this.inputLength) && (this.input.charAt(this.position + 1) == ch)) {
            this.position += 1;
          }
        }
        break;
      default: 
        if (NumberLocale.isDigit(ch))
        {
          if ((kind == -1) || (kind == 0)) {
            kind = 0;
          } else if ((kind == 1) || (kind == 1000)) {
            kind = 1;
          } else if (kind == 103) {
            ss = 103;
          }
        }
        else
        {
          // A non-digit ends a number run; at the start of a token it opens a text run, which a
          // digit or punctuation ends.
          if ((kind == 1) || (kind == 0)) {
            ss = kind;
          }
          if (kind == -1) {
            kind = 103;
          }
        }
        break;
      }
      this.position += 1;
    } while ((ss == -1) && (this.position < this.inputLength));
    if (kind != -1)
    {
      // Steps back so the character that ended the run starts the next token.
      if (ss != -1) {
        this.position -= 1;
      }
    }
    else {
      kind = ss;
    }
    return new Token((short)kind, this.input.substring(this.tokenStart, this.position));
  }
  
  /**
   * Callers that only peek must restore position themselves.
   */
  @Override
  protected Token nextSignificantToken()
  {
    Token t;
    do
    {
      t = nextToken();
      if (t == null) {
        return null;
      }
    } while (t.kind == 220);
    return t;
  }
  
  void setSuppressFormat(boolean suppress)
  {
    this.suppressFormat = suppress;
  }
  
  @Override
  protected boolean consumeFormatText()
  {
    if (!loadFormat()) {
      return false;
    }
    return true;
  }
}
