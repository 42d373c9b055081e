/**
 * Checks one screen-field definition and then creates the field through Ebus.__doAddField. The
 * definition arrives either as a fixed-width attribute string, checked by pruefen, or as a string
 * split by a separator character, checked by pruefen2. Each check returns 0 on success or a
 * numeric code at the first rule broken, and stores the parsed values in the instance fields.
 * feldErzeugen reads those fields, so one of the checks must run first and should have returned 0.
 * For feldtyp 1 or 2 the field is tied to an EbusIndexFile, and its length, decimal places and key
 * number are compared against that file.
 */
public class EbusAddField {
  private Ebus          ebus;
  private EbusMain      ebusmain;
  private String        att, dezpunkt;
  private int           feldtyp, variablenNr, indexNr;
  /**
   * Set only for feldtyp 1 and 2; for other feldtyp values it stays null and every access to it is
   * guarded by the same feldtyp test.
   */
  private EbusIndexFile idatei               = null;
  private int           unterprogNr;
  private Object        programm;
  private String        trennzeichen         = "";
  private char          typ                  = ' ';
  private double        zeile                = 0;
  private double        spalte               = 0;
  private double        hoehe                = 0;
  private double        breite               = 0;
  private int           eingabe_anz          = 0;
  private char          aenderbar            = 'J';
  private char          gross_klein          = 'J';
  private char          sonderzeichen        = 'J';
  private char          autoende             = 'N';
  private String        name                 = "";
  private String        varname              = "";
  private String        format               = "";
  private String        zul_zeich            = "";
  private String        buttatt              = "";
  private String        tooltip              = "";
  private int           macro_vor            = 0;
  private int           macro_nach           = 0;
  private int           idateiNr             = 0;
  private int           bl_key               = 0;
  /**
   * Filled by pruefen2 at indexes 1 to 17, one per separated field; index 0 stays unused.
   */
  private String[]      par                  = new String[18];

  /**
   * Returned when the parsed row, column or format does not pass its check.
   */
  private static final int ZEILE_ZU_KURZ                    = 6102;
  private static final int SPALTE_ZU_KURZ                   = 6103;
  private static final int FORMAT_ZU_KURZ                   = 6127;

  /**
   * Leaves trennzeichen empty, so this instance suits pruefen; calling pruefen2 on it returns 6129
   * at once.
   */
  public EbusAddField( Ebus ebus, int unterprogNr, Object programm, String dezpunkt, String att, int feldtyp, int variablenNr, int indexNr, String varname,
                       int macro_vor, int macro_nach ) {
    this.ebus = ebus;
    this.unterprogNr = unterprogNr;
    this.programm = programm;
    this.dezpunkt = dezpunkt;
    ebusmain = (EbusMain) this.ebus;
    this.att = att;
    this.feldtyp = feldtyp;

    this.variablenNr = variablenNr;
    this.indexNr = indexNr;
    this.varname = varname;

    this.macro_vor = macro_vor;
    this.macro_nach = macro_nach;

    // For feldtyp 1 and 2, variablenNr is a 1-based position in ebusmain.indexFiles, so
    // variablenNr 1 selects element 0.
    if( this.feldtyp == 1 || this.feldtyp == 2 ) {
      idateiNr = this.variablenNr;
      idatei = (EbusIndexFile) ebusmain.indexFiles.elementAt( idateiNr - 1 );
    }
  }

  /**
   * Same as the other constructor, plus the separator needed by pruefen2.
   */
  public EbusAddField( Ebus ebus, int unterprogNr, Object programm, String dezpunkt, String trennzeichen, String att, int feldtyp, int variablenNr,
                       int indexNr, String varname, int macro_vor, int macro_nach ) {

    this.ebus = ebus;
    this.unterprogNr = unterprogNr;
    this.programm = programm;
    this.dezpunkt = dezpunkt;
    ebusmain = (EbusMain) this.ebus;
    this.trennzeichen = trennzeichen;
    this.att = att;
    this.feldtyp = feldtyp;

    this.variablenNr = variablenNr;
    this.indexNr = indexNr;
    this.varname = varname;

    this.macro_vor = macro_vor;
    this.macro_nach = macro_nach;

    if( this.feldtyp == 1 || this.feldtyp == 2 ) {
      idateiNr = this.variablenNr;
      idatei = (EbusIndexFile) ebusmain.indexFiles.elementAt( idateiNr - 1 );
    }
  }

  /**
   * Parses the fixed-width form. Position 0 holds the type, 1-2 the row, 3-4 the column, 5-6 a
   * count, 7-15 single-character flags, 16-35 allowed characters, and position 36 onward the
   * format.
   */
  public int pruefen() {
    String format_tmp, bAtt;
    int anzahl, i, ninst = 0, nachkomma = 0, cnt;
    char art = ' ', flag, ch;

    // The format starts at position 36, so any shorter string cannot hold all fixed attributes.
    if( att.length() < 36 ) return ( 6117);

    typ = att.charAt( 0);
    if( ( typ != 'E') && ( typ != 'S') && ( typ != 'B') && ( typ != 'P') && ( typ != 'R') && ( typ != 'C')) return ( 6101);

    // 'E' becomes 'A' for feldtyp 1 and 3 and 'N' for 2 and 4, so later code sees the concrete
    // kind.
    if( typ == 'E') {
      if( ( feldtyp == 1) || ( feldtyp == 3))
        typ = 'A';
      else
        typ = 'N';
    }
    zeile = ebus.__atoi( att.substring( 1, 3));
    if( zeile < 1) return ( ZEILE_ZU_KURZ);

    spalte = ebus.__atoi( att.substring( 3, 5));
    if( spalte < 1) return ( SPALTE_ZU_KURZ);

    // Radio and check fields take one cell with a fixed "&" format; cnt 1 lets them pass the
    // index-file length check.
    if( ( typ == 'R') || ( typ == 'C')) {
      breite = 1;
      format = "&";
      eingabe_anz = 1;
      cnt = 1;
    } else {
      cnt = 0;
      format_tmp = att.substring( 36);
      format = format_tmp;
      eingabe_anz = format_tmp.length();
      breite = format_tmp.length();
      // Counts placeholder characters (&, ^, #, $) and records the first one in art, which fixes
      // the format kind for the whole string.
      for( i = 36; i < att.length(); i++ ) {
        if( att.charAt( i) == '&' || att.charAt( i) == '^' || att.charAt( i) == '#' || att.charAt( i) == '$' ) {
          cnt++;
          if( art == ' ' )
            art = att.charAt( i);
        }
        if( ( feldtyp == 2) || ( feldtyp == 4)) {
          // For feldtyp 2 and 4 the decimal point may occur once; every # or $ after it counts as
          // a decimal place. For example "###.##" gives cnt 5 and nachkomma 2.
          if( att.charAt( i) == dezpunkt.charAt( 0)) {
            if( ninst == 1) return ( 6107);
            ninst = 1;
          }
        }
        if( ninst == 1) {
          if( ( att.charAt( i) == '$') || ( att.charAt( i) == '#')) nachkomma++;
        }
        // Rejects a format kind that does not fit the feldtyp: & only for feldtyp 1 and 3, and #,
        // $ or ^ only for 2 and 4.
        if( ( feldtyp == 2) || ( feldtyp == 4)) {
          if( art == '&') return ( 6126);
        }
        if( ( feldtyp == 1) || ( feldtyp == 3)) {
          if( ( art == '$') || ( art == '#') || ( art == '^')) return ( 6126);
        }
      }
      // Second pass: once art is known, any placeholder of another kind anywhere in the format
      // returns 6127.
      for( i = 36; i < att.length(); i++ ) {
        if( ( art == '^') && ( ( att.charAt( i) == '#') || ( att.charAt( i) == '$') || ( att.charAt( i) == '&'))) return ( 6127);
        if( ( ( art == '$') || ( art == '#')) && ( ( att.charAt( i) == '&') || ( att.charAt( i) == '^'))) return ( 6127);
        if( ( art == '&') && ( ( att.charAt( i) == '#') || ( att.charAt( i) == '$') || ( att.charAt( i) == '^'))) return ( 6127);
      }
      // A ^ format must have exactly 6 or 8 carets.
      if( art == '^' && EbusStatic.__instcount( format_tmp, "^") != 6 && EbusStatic.__instcount( format_tmp, "^") != 8 )
        return ( 6127);
      // swap decimal point and thousands separator for a comma locale
      if( ( ( dezpunkt.charAt( 0) != '.') && ( format_tmp.length() > 0) && ( format_tmp.charAt( 0) != '^'))) {
        // Swaps every ',' and '.' in the format, so with dezpunkt ',' the format "#.###,##" is
        // stored as "#,###.##". The decimal count above was taken from the unswapped string.
        for( i = 0; i < format_tmp.length(); i++ ) {
          if( format_tmp.charAt( i) == ',')
            format_tmp = format_tmp.substring( 0, i) + "." + format_tmp.substring( i + 1);
          else if( format_tmp.charAt( i) == '.') format_tmp = format_tmp.substring( 0, i) + "," + format_tmp.substring( i + 1);

        }
      }
      format = format_tmp;
    }
    // The number of placeholders must equal the field length recorded in the index file at
    // indexNr; for feldtyp 2 the decimal places must match too.
    if( ( feldtyp == 1) || ( feldtyp == 2)) {
      if( cnt != idatei.feldlaenge[indexNr]) return ( 6104);
    }
    if( feldtyp == 2) {
      if( nachkomma != idatei.feldnks[indexNr]) return ( 6104);
    }
    if( ( typ == 'C') || ( typ == 'R')) {
      // Radio and check fields take their label from position 37 on, so position 36 is skipped.
      if( att.length() > 36) name = att.substring( 37);
    }
    if( ( feldtyp == 1) || ( feldtyp == 3)) {
      anzahl = cnt;
    } else {
      // For feldtyp 2 and 4 the count at positions 5-6 may not exceed the placeholders; for
      // feldtyp 2 it must equal the decimal places. It is only checked, not stored.
      anzahl = ebus.__atoi( att.substring( 5, 7));
      if( anzahl > cnt) return ( 6105);
      if( feldtyp == 2) {
        if( anzahl != nachkomma) return ( 6106);
      }
    }

    // Position 7 must be J or N for feldtyp 2 and 4 and then goes into buttatt; other feldtyp
    // values skip it.
    bAtt = att.toUpperCase().substring( 7, 8);
    if( ( feldtyp == 2) || ( feldtyp == 4)) {
      if( ( ! bAtt.equals( "J")) && ( ! bAtt.equals( "N"))) return ( 6108);
      buttatt = bAtt;
    }

    // Position 8 is checked but not stored.
    flag = att.toUpperCase().charAt( 8);
    if( ( flag != 'J') && ( flag != 'N')) return ( 6109);

    flag = att.toUpperCase().charAt( 9);

    flag = att.toUpperCase().charAt( 10);
    if( ( flag != 'J') && ( flag != 'N')) return ( 6111);
    aenderbar = flag;

    flag = att.toUpperCase().charAt( 11);

    // G, K and A are enforced only for feldtyp 1 and 3, yet the character is stored for every
    // feldtyp.
    flag = att.toUpperCase().charAt( 12);
    if( ( feldtyp == 1) || ( feldtyp == 3)) {
      if( ( flag != 'G') && ( flag != 'K') && ( flag != 'A')) return ( 6113);
    }
    gross_klein = flag;

    flag = att.toUpperCase().charAt( 13);
    if( ( flag != 'J') && ( flag != 'N')) return ( 6114);
    sonderzeichen = flag;

    // Position 14 must be a digit or blank for index fields, and its value must be below the index
    // file's key count; with 3 keys, digits 0 to 2 pass.
    ch = att.toUpperCase().charAt( 14);
    if( ( feldtyp == 1) || ( feldtyp == 2)) {
      if( ( ch != ' ') && ( ( ch < '0') || ( ch > '9'))) return ( 6115);
    }
    bl_key = ebus.__atoi( att.substring( 14, 15));
    if( ( feldtyp == 1) || ( feldtyp == 2)) {
      if( bl_key >= idatei.anzahl_keys) return ( 6115);
    }

    flag = att.toUpperCase().charAt( 15);
    if( ( flag != 'J') && ( flag != 'N')) return ( 6116);
    autoende = flag;

    // flag is reused as a marker that records whether positions 16-35 contain anything but blanks.
    flag = 0;
    if( ( feldtyp == 1) || ( feldtyp == 3)) {
      for( i = 16; i < 36; i++ ) {
        if( att.charAt( i) != ' ') flag = 1;
      }
      if( flag == 1) {
        zul_zeich = att.substring( 16, 36);
      }
      // A radio field keeps only the first allowed character.
      if( typ == 'R') {
        zul_zeich = att.substring( 16, 17);
      }
    }

    return ( 0);
  }

  /**
   * Parses the separated form into par[1..17]. Empty flags get defaults, Y is read as J, and the
   * type-specific part in par[16] is rebuilt into a fixed-width buttatt for types E, O, T, L and
   * M.
   */
  public int pruefen2() {
    String hoeheS, feld5, feld2, anzFeld, vonFeld, bisFeld, zeileFeld, breiteFeld, sep1, sep2, sep3, sep4, sep5, sep6, sep7, sep8, sep9, sep10, sep11, sep12, sep13, sep15, flag3, flag4,
          flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag15, hoeheFeld, modus, zahl2Feld;
    int cnt;
    int zahl1, zahl2, anz;
    int i, ninst = 0, nachkomma = 0;
    char art = ' ';


    if( this.trennzeichen.equals( "" )) {
      return( 6129 );
    }
    // Only the first character of the separator is used.
    trennzeichen = trennzeichen.substring( 0, 1);
    
    // ';' is refused because par[16] is split on ';' further down.
    if( trennzeichen.equals( ";" ) ) {
      return( 6135 );
    }
    
    for( i = 1; i < 18; i++ ) {
      par[i] = EbusStatic.substr( att, trennzeichen, i);
      par[i] = EbusStatic.__noblank( 1, par[i] );
    }

    if( ( ! par[1].equals( "F") ) && ( ! par[1].equals( "A") ) && ( ! par[1].equals( "E") ) && ( ! par[1].equals( "B") ) && ( ! par[1].equals( "P") ) && ( ! par[1].equals( "C") )
        && ( ! par[1].equals( "R") ) && ( ! par[1].equals( "O") ) && ( ! par[1].equals( "M") ) && ( ! par[1].equals( "L") ) && ( ! par[1].equals( "T") ) && ( ! par[1].equals( "S") )) return ( 6101);

    // 'F' maps to 'A' or 'N' by feldtyp, and an explicit 'A' becomes lowercase 'a' so it stays
    // distinct from the 'A' derived from 'F'.
    typ = par[1].charAt( 0);
    if( typ == 'F') {
      if( ( feldtyp == 1) || ( feldtyp == 3))
        typ = 'A';
      else
        typ = 'N';
    } else if( typ == 'A') typ = 'a';

    // A height of zero or less is stored as 0; feldErzeugen later fills in a default.
    hoehe = ebus.__atod( par[2]);
    if( hoehe <= 0.0 ) hoehe = 0;

    // When no positive count is given, it is taken from the placeholders in the format; "##.##"
    // yields 4.
    if( ebus.__atoi( par[3]) <= 0 ) {
      cnt = 0;
      for( i = 0; i < par[6].length(); i++ ) {
        if( ( par[6].charAt( i) == '$') || ( par[6].charAt( i) == '#') || ( par[6].charAt( i) == '&') || ( par[6].charAt( i) == '^')) {
          cnt++;
        }
      }
      par[3] = cnt + "";
    }

    this.eingabe_anz = ebus.__atoi( par[3]);
    if( par[1].equals( "R") || par[1].equals( "C") ) this.eingabe_anz = 1;

    // Row and column are parsed as doubles here, so fractional positions are kept.
    this.zeile = ebus.__atod( par[4]);
    if( zeile < 1) return ( ZEILE_ZU_KURZ);

    this.spalte = ebus.__atod( par[5]);
    if( spalte < 1) return ( SPALTE_ZU_KURZ);

    cnt = 0;
    if( par[6].length() < 1) return ( FORMAT_ZU_KURZ);

    for( i = 0; i < par[6].length(); i++ ) {
      if( par[6].charAt( i) == '&' || par[6].charAt( i) == '^' || par[6].charAt( i) == '#' || par[6].charAt( i) == '$' ) {
        cnt++;
        if( art == ' ')
          art = par[6].charAt( i);
      }
      if( ( feldtyp == 2) || ( feldtyp == 4)) {
        // A '.' counts as decimal point only when the format has no '^'. This separated form does
        // not use dezpunkt.
        if( par[6].charAt( i) == '.' && par[6].indexOf( '^' ) < 0) {
          if( ninst == 1) return ( 6107);
          ninst = 1;
        }
      }
      if( ninst == 1) {
        if( ( par[6].charAt( i) == '$') || ( par[6].charAt( i) == '#')) nachkomma++;
      }
      if( ( feldtyp == 2) || ( feldtyp == 4)) {
        if( art == '&') return ( 6126);
      }
      if( ( feldtyp == 1) || ( feldtyp == 3)) {
        if( ( art == '$') || ( art == '#') || ( art == '^')) return ( 6126);
      }
    }
    for( i = 0; i < par[6].length(); i++ ) {
      if( ( art == '^') && ( ( par[6].charAt( i) == '#') || ( par[6].charAt( i) == '$') || ( par[6].charAt( i) == '&'))) return ( 6127);
      if( ( ( art == '$') || ( art == '#')) && ( ( par[6].charAt( i) == '&') || ( par[6].charAt( i) == '^'))) return ( 6127);
      if( ( art == '&') && ( ( par[6].charAt( i) == '#') || ( par[6].charAt( i) == '$') || ( par[6].charAt( i) == '^'))) return ( 6127);
    }
    if( cnt < 1) return ( FORMAT_ZU_KURZ);
    if( art == '^' && EbusStatic.__instcount( par[6], "^") != 6 && EbusStatic.__instcount( par[6], "^") != 8 )
      return ( FORMAT_ZU_KURZ);
    // 'S' needs a ^ format, and types B, P, C, R, O, M, L and T need an & format.
    if( par[1].equals( "S")) {
      if( art != '^') return ( FORMAT_ZU_KURZ);
    }
    if( art != '&') {
      if( ( par[1].equals( "B")) || ( par[1].equals( "P")) || ( par[1].equals( "C")) || ( par[1].equals( "R")) || ( par[1].equals( "O")) || ( par[1].equals( "M"))
            || ( par[1].equals( "L")) || ( par[1].equals( "T"))) return ( FORMAT_ZU_KURZ);
    }

    if( ( feldtyp == 1) || ( feldtyp == 2)) {
      if( cnt != idatei.feldlaenge[indexNr]) return ( 6104);
    }
    if( feldtyp == 2) {
      if( nachkomma != idatei.feldnks[indexNr]) return ( 6104);
    }

    // The width is the full format length, separators included; "##.##" gives 5.
    this.format = par[6];
    this.breite = this.format.length();

    // Flag defaults when empty: par[7] N, par[8] N, par[9] J, par[10] A, par[11] J, par[12] N.
    par[7] = par[7].toUpperCase();
    if( par[7].equals( "")) par[7] = "N";
    if( par[7].equals( "Y")) par[7] = "J";
    if( ( ! par[7].equals( "J")) && ( ! par[7].equals( "N"))) return ( 6108);
    if( ( feldtyp == 2) || ( feldtyp == 4)) {
      buttatt = par[7];

    }

    par[8] = par[8].toUpperCase();
    if( par[8].equals( "")) par[8] = "N";
    if( par[8].equals( "Y")) par[8] = "J";
    if( ( ! par[8].equals( "J")) && ( ! par[8].equals( "N"))) return ( 6109);

    par[9] = par[9].toUpperCase();
    if( par[9].equals( "")) par[9] = "J";
    if( par[9].equals( "Y")) par[9] = "J";
    if( ( ! par[9].equals( "J")) && ( ! par[9].equals( "N"))) return ( 6111);
    aenderbar = par[9].charAt( 0);

    // Unlike the other flags, par[10] has no Y mapping; only G, K or A pass.
    par[10] = par[10].toUpperCase();
    if( par[10].equals( "")) par[10] = "A";
    if( ( ! par[10].equals( "G")) && ( ! par[10].equals( "K")) && ( ! par[10].equals( "A"))) return ( 6113);
    gross_klein = par[10].charAt( 0);

    par[11] = par[11].toUpperCase();
    if( par[11].equals( "")) par[11] = "J";
    if( par[11].equals( "Y")) par[11] = "J";
    if( ( ! par[11].equals( "J")) && ( ! par[11].equals( "N"))) return ( 6114);
    sonderzeichen = par[11].charAt( 0);

    par[12] = par[12].toUpperCase();
    if( par[12].equals( "")) par[12] = "N";
    if( par[12].equals( "Y")) par[12] = "J";
    if( ( ! par[12].equals( "J")) && ( ! par[12].equals( "N"))) return ( 6116);
    autoende = par[12].charAt( 0);
    

    // A key number for index fields must be below the index file's key count.
    bl_key = ebus.__atoi( par[13]);
    if( ( feldtyp == 1) || ( feldtyp == 2)) {
      if( bl_key >= idatei.anzahl_keys) return ( 6115);
    }

    // Radio fields must name at least one allowed character, or 6133 is returned.
    zul_zeich = par[14];
    if( par[1].equals( "R") && zul_zeich.length() < 1 ) {
      return( 6133 );
    }

    tooltip = par[15];
    
    // For these types par[16] replaces any buttatt taken from par[7]; it holds ';'-separated
    // sub-values that the blocks below repack.
    if( ( par[1].equals( "B")) || ( par[1].equals( "P")) || ( par[1].equals( "C")) || ( par[1].equals( "R")) || ( par[1].equals( "E")) || ( par[1].equals( "O"))
          || ( par[1].equals( "T")) || ( par[1].equals( "L")) || ( par[1].equals( "M")))
      buttatt = par[16].toUpperCase();

    // convert the ';'-separated extra attributes into the fixed-width attribute string
    if( par[1].equals( "E") ) {
      hoeheS = hoehe + "";
      sep1 = EbusStatic.substr( buttatt, ";", 1);
      sep2 = EbusStatic.substr( buttatt, ";", 2);
      sep3 = EbusStatic.substr( buttatt, ";", 3);
      sep4 = EbusStatic.substr( buttatt, ";", 4);
      sep5 = EbusStatic.substr( buttatt, ";", 5).toUpperCase();
      sep6 = EbusStatic.substr( buttatt, ";", 6);
      sep7 = EbusStatic.substr( buttatt, ";", 7);
      sep8 = EbusStatic.substr( buttatt, ";", 8);
      sep9 = EbusStatic.substr( buttatt, ";", 9);
      sep10 = EbusStatic.substr( buttatt, ";", 10);
      sep11 = EbusStatic.substr( buttatt, ";", 11);
      sep12 = EbusStatic.substr( buttatt, ";", 12);
      sep13 = EbusStatic.substr( buttatt, ";", 13);
      EbusStatic.substr( buttatt, ";", 14);
      sep15 = EbusStatic.substr( buttatt, ";", 15);

      // The height is kept only from 1 to 99; anything else becomes 0. It is written as two
      // digits, e.g. 5 as "05".
      zahl2 = ebus.__atoi( hoeheS);
      if( zahl2 < 1 || zahl2 > 99 ) zahl2 = 0;
      if( zahl2 < 10 ) hoeheFeld = "0"+zahl2;
      else hoeheFeld = zahl2+"";

      // The count falls back to the format length and is capped at 99999. It is zero-padded to
      // five digits, e.g. 12 as "00012".
      anz = eingabe_anz;
      if( anz == 0 ) anz = format.length();
      if( anz > 99999 ) anz = 99999;
      anzFeld = anz+"";
      while( anzFeld.length() < 5 ) anzFeld = "0" + anzFeld;

      // The first sub-value is cut or blank-padded to exactly 15 characters so every following
      // position stays fixed.
      if( sep1.length() > 15 ) sep1 = sep1.substring( 0, 15 );
      else while( ( sep1.length() < 15 ) ) sep1 = sep1 + " ";
      
      zahl1 = ebus.__atoi( sep2);
      if( zahl1 > 99 ) zahl1 = 0;
      if( zahl1 < 10 ) zeileFeld = "0"+zahl1;
      else zeileFeld = zahl1+"";
      
      flag3 = jyn( sep3 );
      flag4 = jyn( sep4 );
      flag6 = jyn( sep6 );
      flag7 = jyn( sep7 );
      flag8 = jyn( sep8 );
      flag9 = jyn( sep9 );
      flag10 = jyn( sep10 );
      flag11 = jyn( sep11 );
      flag12 = jyn( sep12 );
      flag13 = jyn( sep13 );
      flag15 = jyn( sep15 );

      // Alignment accepts L, Z or R; anything else becomes L.
      if( ! sep5.equals( "L") && ! sep5.equals( "Z") && ! sep5.equals( "R") ) {
        sep5 = "L";
      }
                  
      // Resulting 37-character layout: count (5), height (2), flags 6-13 (8), alignment (1),
      // literal N, row (2), flags 3 and 4, text (15), flag 15.
      buttatt = anzFeld + hoeheFeld + flag6 + flag7 + flag8 + flag9 + flag10 + flag11 + flag12 + flag13 + sep5 + "N" + zeileFeld + flag3 + flag4 + sep1 + flag15;
    }
    
    // Type O packs mode, height, a second size, a from/to range and a count.
    if( par[1].equals( "O" ) ) {
      hoeheS = hoehe + "";
      sep1 = EbusStatic.substr( buttatt, ";", 1);
      sep2 = EbusStatic.substr( buttatt, ";", 2);

      sep3 = EbusStatic.substr( buttatt, ";", 3);
      sep4 = EbusStatic.substr( buttatt, ";", 4);
      sep5 = EbusStatic.substr( buttatt, ";", 5);
      
      modus = sep1.toUpperCase();
      if( ! modus.equals( "H" ) && ! modus.equals( "V" ) ) {
        modus = "H";
      }
      
      // Height and the second sub-value are scaled by ten and zero-padded. Height 1.5 becomes 15,
      // written "015"; a size of 12.5 becomes "0125".
      zahl2 = (int) (ebus.__atod( hoeheS) * 10.0 );
      if( zahl2 > 999 ) zahl2 = 999;
      hoeheFeld = zahl2+"";
      while ( hoeheFeld.length() < 3 ) hoeheFeld = "0" + hoeheFeld;

      zahl2 = (int) (ebus.__atod( sep2) * 10 );
      if( zahl2 > 9999 ) zahl2 = 9999;
      zahl2Feld = zahl2+"";
      while ( zahl2Feld.length() < 4 ) zahl2Feld = "0" + zahl2Feld;

      zahl2 = ebus.__atoi( sep3);
      if( zahl2 > 99999 ) zahl2 = 99999;
      vonFeld = zahl2+"";
      while ( vonFeld.length() < 5 ) vonFeld = "0" + vonFeld;
      
      zahl2 = ebus.__atoi( sep4);
      zahl1 = ebus.__atoi( vonFeld);
      // The upper bound must not be below the lower bound, and the count must be at least 1;
      // either failure returns 6134.
      if ( zahl2 < zahl1 ) return( 6134 );
      if( zahl2 > 99999 ) zahl2 = 99999;
      bisFeld = zahl2+"";
      while ( bisFeld.length() < 5 ) bisFeld = "0" + bisFeld;

      zahl2 = ebus.__atoi( sep5);
      if( zahl2 < 1 ) return( 6134 );
      if( zahl2 > 99999 ) zahl2 = 99999;
      anzFeld = zahl2+"";
      while ( anzFeld.length() < 5 ) anzFeld = "0" + anzFeld;

      // Resulting 26-character layout: mode (1), height (3), "000", from (5), to (5), count (5),
      // scaled size (4).
      buttatt = modus + hoeheFeld + "000" + vonFeld + bisFeld + anzFeld + zahl2Feld;
    }
    
    // Type T uses the same ten-fold scaling for height (3 digits) and for the fifth sub-value (4
    // digits).
    if( par[1].equals( "T" ) ) {
      hoeheS = hoehe + "";
      sep1 = EbusStatic.substr( buttatt, ";", 1 );
      sep2 = EbusStatic.substr( buttatt, ";", 2 );

      sep3 = EbusStatic.substr( buttatt, ";", 3 );
      sep4 = EbusStatic.substr( buttatt, ";", 4 );
      sep5 = EbusStatic.substr( buttatt, ";", 5 );

      sep6 = EbusStatic.substr( buttatt, ";", 6 );
      modus = sep6.toUpperCase();

      sep7 = EbusStatic.substr( buttatt, ";", 7 );
      sep8 = EbusStatic.substr( buttatt, ";", 8 );
      sep9 = EbusStatic.substr( buttatt, ";", 9 );
      sep10 = EbusStatic.substr( buttatt, ";", 10 );
      sep11 = EbusStatic.substr( buttatt, ";", 11 );
      sep12 = EbusStatic.substr( buttatt, ";", 12 );
      sep13 = EbusStatic.substr( buttatt, ";", 13 );
      
      zahl2 = (int) (ebus.__atod( hoeheS) * 10.0 );
      
      if( zahl2 > 999 ) zahl2 = 999;
      hoeheFeld = zahl2+"";
      while ( hoeheFeld.length() < 3 ) hoeheFeld = "0" + hoeheFeld;

      zahl2 = (int) ( ebus.__atod( sep5 ) * 10.0 );
      if( zahl2 > 9999 ) zahl2 = 9999;
      breiteFeld = zahl2+"";
            while ( breiteFeld.length() < 4 ) breiteFeld = "0" + breiteFeld;

      zahl1 = ebus.__atoi( sep2 );
      if( zahl1 > 99 ) zahl1 = 0;
      if( zahl1 < 10 ) zeileFeld = "0"+zahl1;
      else zeileFeld = zahl1+"";
            
      if( sep1.length() > 15 ) sep1 = sep1.substring( 0, 15 );
      else while( ( sep1.length() < 15 ) ) sep1 = sep1 + " ";
            
      if( ! modus.equals( "L" ) && ! modus.equals( "Z" ) && ! modus.equals( "R" ) ) {
        modus = "L";
      }

      flag7 = jyn( sep7 );
      flag8 = jyn( sep8 );
      flag9 = jyn( sep9 );
      flag10 = jyn( sep10 );
      flag11 = jyn( sep11 );
      flag12 = jyn( sep12 );
      flag13 = jyn( sep13 );
      
      flag3 = jyn( sep3 );
      flag4 = jyn( sep4 );
      
      // Type T fields are always stored as not changeable, whatever par[9] said.
      aenderbar = 'N';
      // The flags are written in the order 7, 8, 9, 10, 12, 13, 11, then 3 and 4, so flag 11
      // follows flag 13.
      buttatt = hoeheFeld + "000" + zeileFeld + sep1 + modus + flag7 + flag8 + flag9 + flag10 + flag12 + flag13 + flag11 + flag3 + flag4 + breiteFeld;
    }
    
    // L and M share one layout; only its first character tells them apart.
    if( par[1].equals( "L" ) ||
        par[1].equals( "M" ) ) {
      
      sep1 = EbusStatic.substr( buttatt, ";", 1 );
      sep2 = EbusStatic.substr( buttatt, ";", 2 );
      sep3 = EbusStatic.substr( buttatt, ";", 3 );
      sep4 = EbusStatic.substr( buttatt, ";", 4 );
      sep5 = EbusStatic.substr( buttatt, ";", 5 );

      sep6 = EbusStatic.substr( buttatt, ";", 6 );
      flag6 = jyn( sep6 );
      zahl1 = ebus.__atoi( sep5 );
      if( zahl1 < 1 || zahl1 > 99 ) zahl1 = 0;
      if( zahl1 < 10 ) feld5 = "0"+zahl1;
      else feld5 = zahl1+"";
    
      sep7 = EbusStatic.substr( buttatt, ";", 7 );
      sep8 = EbusStatic.substr( buttatt, ";", 8 );
      flag7 = jyn( sep7 );
      flag8 = jyn( sep8 );
      
      anz = eingabe_anz;
      if( anz == 0 ) anz = format.length();
      if( anz > 99999 ) anz = 99999;
      anzFeld = anz+"";
      while( anzFeld.length() < 5 ) anzFeld = "0" + anzFeld;

      zahl1 = ebus.__atoi( sep2);
      if( zahl1 > 99 ) zahl1 = 0;
      if( zahl1 < 10 ) feld2 = "0"+zahl1;
      else feld2 = zahl1+"";
      
      sep3 = EbusStatic.substr( buttatt, ";", 3);
      sep4 = EbusStatic.substr( buttatt, ";", 4);
      flag3 = jyn( sep3 );
      flag4 = jyn( sep4 );

      if( sep1.length() > 15 ) sep1 = sep1.substring( 0, 15 );
      else while( ( sep1.length() < 15 ) ) sep1 = sep1 + " ";
      
      sep9 = EbusStatic.substr( buttatt, ";", 9);
      flag9 = jyn( sep9 );
                  
      // L stays L; otherwise flag 9 chooses M when J and O when N.
      if( par[1].equals( "L" ) ) buttatt = "L";
      else if( flag9.equals( "J" ) ) buttatt = "M";
      else buttatt = "O";
      // Layout: kind (1), flag 6, sub-value 5 (2), flag 7, count (5), literal N, row (2), flags 3
      // and 4, text (15), flag 8.
      buttatt = buttatt + flag6 + feld5 + flag7 + anzFeld + "N" + feld2 + flag3 + flag4 + sep1 + flag8;
    }
    
    // Only these types take a name from par[17]; the others keep an empty name.
    if( ( par[1].equals( "L" ) ) || ( par[1].equals( "M" ) ) ||
        ( par[1].equals( "C") ) || ( par[1].equals( "R") ) ) name = par[17];
    
    return ( 0);
  }

  /**
   * Uppercases the input, maps Y to J, and returns J or N; any other input, including empty, gives
   * N.
   */
  private String jyn( String eingabe ) {
    eingabe = eingabe.toUpperCase();
    if( eingabe.equals( "Y" ) ) eingabe = "J";
    if( eingabe.equals( "J" ) || eingabe.equals( "N" ) ) return( eingabe );
    else return( "N" );
  }


  /**
   * Builds the field from the values stored by pruefen or pruefen2 and returns the result of
   * Ebus.__doAddField.
   */
  public int feldErzeugen() {

    // An 'S' field becomes a read-only 'E' field that is not bound to any variable. Its text comes
    // from ebus.sysdat for a 6-caret format and from ebus.sysdat8 otherwise.
    if( typ == 'S') {
      typ = 'E';
      aenderbar = 'N';
      gross_klein = ' ';
      sonderzeichen = ' ';
      autoende = 'N';
      variablenNr = 0;
      indexNr = -1;
      if( EbusStatic.__instcount( format, "^") == 6 )
        name = ebus.sysdat;
      else
        name = ebus.sysdat8;
      varname = "";
    }

    // Packs the four flags into one 4-character string, e.g. "JAJN".
    String sAtt = new Character( aenderbar).toString() + new Character( gross_klein).toString() + new Character( sonderzeichen).toString()
                  + new Character( autoende).toString();

    // A zero height for button, check or radio fields takes the second ';'-separated value of the
    // matching default string on ebus, if that value is positive.
    if( ( typ == 'B') || ( typ == 'P')) {

      String eb_push_name=ebus.eb_push_name;
      double defval = ebus.__atod( EbusStatic.substr( eb_push_name, ";", 2  ) );
      if( hoehe == 0 && defval > 0 ) hoehe = defval;

    }
    
    if( typ == 'C') {
      
      String eb_check_name=ebus.eb_check_name;
      double defval = ebus.__atod( EbusStatic.substr( eb_check_name, ";", 2) );
      if( hoehe == 0 && defval > 0 ) hoehe = defval;
    }
    
    if( typ == 'R') {
      
      String eb_radio_name = ebus.eb_radio_name;
      double defval = ebus.__atod( EbusStatic.substr( eb_radio_name, ";", 2) );
      if( hoehe == 0 && defval > 0 ) hoehe = defval;
    }
    
    // Any height still 0 becomes 1, so the field always gets a positive height.
    if( hoehe == 0 ) hoehe = 1;
    // Passes null for the third and fourth arguments. idateiNr stays 0 for fields without an index
    // file.
    return ( ebus.__doAddField( unterprogNr, programm, null, null, typ, zeile, spalte, hoehe, breite, eingabe_anz, sAtt, name, varname, format, zul_zeich,
                                buttatt, tooltip, macro_vor, macro_nach, idateiNr, bl_key, variablenNr, indexNr));
  }

}
