/*
 * Receives incoming remote calls for an Ebus_Client object and turns each one into a direct Java
 * call on it. The RMI runtime passes dispatch a RemoteCall together with an operation number or a
 * method hash. dispatch first resolves that pair to one of 175 case indices, 0 to 174. The chosen
 * case then reads the arguments from the call's input stream in a fixed order, releases that
 * stream, invokes the matching method on the client object and writes any return value to the
 * result stream. The case index, the position in the operations array and the argument order on
 * the wire must all agree with the side that sent the call, because apart from the serialized
 * objects nothing on the stream describes itself.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Vector;

/**
 * Keeps no fields besides the static operations table, and dispatch uses only its parameters and
 * locals, so nothing here is carried from one call to the next.
 */
public final class Ebus_Client_Skel implements Skeleton {

    /**
     * Resolves the operation first and then runs exactly one case. remote is the target object and
     * remoteCall carries the argument and result streams. i is an operation number. l is the
     * interface hash when i is 0 or more, and a per-method hash when i is negative. Exceptions
     * thrown by the client methods leave through the throws clause unchanged, because no case
     * wraps the client call in a try block. The same clause carries the Marshal and Unmarshal
     * exceptions built here.
     */
    @Override
    public void dispatch(Remote remote, RemoteCall remoteCall, int i, long l) throws Exception {
        // A negative operation number means the method is identified by its hash
        if (i < 0) {
            // The ladder compares l against one constant per method and stops at the first equal
            // one. The constants are opaque values that must equal the hashes the sender computes.
            // Their order follows the case numbering, not any sort order, so an unmatched hash
            // costs all 175 comparisons before it is rejected.
            if (l == 6212410580921095386L) {
                // Matching the first constant selects case 0, which the first entry of the
                // operations table lists as __activateTabcon_cl(int, int, int). From then on the
                // switch handles it exactly as if i = 0 had arrived directly with a matching
                // interface hash.
                i = 0;
            } else if (l == -300756643148774870L) {
                i = 1;
            } else if (l == -8172784632062765869L) {
                i = 2;
            } else if (l == -7095990816209409126L) {
                i = 3;
            } else if (l == -2408317431966273226L) {
                i = 4;
            } else if (l == 5474393505483328691L) {
                i = 5;
            } else if (l == 8500934204403404311L) {
                i = 6;
            } else if (l == 5048811719619690877L) {
                i = 7;
            } else if (l == -1460722278805847086L) {
                i = 8;
            } else if (l == 4066972051889388101L) {
                i = 9;
            } else if (l == -1915990863545511018L) {
                i = 10;
            } else if (l == -5367583689642450248L) {
                i = 11;
            } else if (l == -906857563584235078L) {
                i = 12;
            } else if (l == -4266599738377726831L) {
                i = 13;
            } else if (l == -1291055969779122538L) {
                i = 14;
            } else if (l == -5732975701412973434L) {
                i = 15;
            } else if (l == -6132767101858227633L) {
                i = 16;
            } else if (l == -4196061767359093646L) {
                i = 17;
            } else if (l == 2963965762381274301L) {
                i = 18;
            } else if (l == -5874949161804533265L) {
                i = 19;
            } else if (l == -6312047535973129382L) {
                i = 20;
            } else if (l == 1529098662454737923L) {
                i = 21;
            } else if (l == 5812260485193220160L) {
                i = 22;
            } else if (l == 7881491940463521885L) {
                i = 23;
            } else if (l == 1475841556835162088L) {
                i = 24;
            } else if (l == -7658451363223677249L) {
                i = 25;
            } else if (l == 2262458750547922776L) {
                i = 26;
            } else if (l == -7821564973546242838L) {
                i = 27;
            } else if (l == 8224143345972080844L) {
                i = 28;
            } else if (l == 6023580057456774093L) {
                i = 29;
            } else if (l == -7546658894393899766L) {
                // Index 30 and index 31 both reach methods named __get_ebus_fenr_cl. The two
                // overloads have distinct hashes, one for the (int, int) form and one for the
                // (String) form, so the hash, not the name, decides which argument layout is read.
                i = 30;
            } else if (l == -5051739902773493891L) {
                // This is the String overload of __get_ebus_fenr_cl. Case 31 reads one serialized
                // String where case 30 reads two ints.
                i = 31;
            } else if (l == -1322122397356819306L) {
                i = 32;
            } else if (l == 5314766064035550474L) {
                i = 33;
            } else if (l == -8475049177723093765L) {
                i = 34;
            } else if (l == 3310536177350301204L) {
                i = 35;
            } else if (l == 8110332658675490709L) {
                i = 36;
            } else if (l == -212879041249228892L) {
                i = 37;
            } else if (l == 2763329139225530622L) {
                i = 38;
            } else if (l == 1735709074052198727L) {
                i = 39;
            } else if (l == 1957882060510195832L) {
                i = 40;
            } else if (l == -3874758738564469057L) {
                i = 41;
            } else if (l == -6221831941145620241L) {
                i = 42;
            } else if (l == 7784484067248607938L) {
                i = 43;
            } else if (l == -8515100961328429814L) {
                i = 44;
            } else if (l == -344113705816924830L) {
                i = 45;
            } else if (l == -6744049282446854779L) {
                i = 46;
            } else if (l == -9108626927588784662L) {
                i = 47;
            } else if (l == -6629641247988879167L) {
                i = 48;
            } else if (l == -8498707272593429566L) {
                i = 49;
            } else if (l == 644279507496025472L) {
                i = 50;
            } else if (l == 4192233035761865382L) {
                i = 51;
            } else if (l == 5926580300918330070L) {
                i = 52;
            } else if (l == -3030944772078062633L) {
                i = 53;
            } else if (l == 1509452974233032935L) {
                i = 54;
            } else if (l == -4712794344868842611L) {
                i = 55;
            } else if (l == 2621301916077052107L) {
                i = 56;
            } else if (l == 890394750471065707L) {
                i = 57;
            } else if (l == 1412256479893035117L) {
                i = 58;
            } else if (l == 4131914865903037597L) {
                i = 59;
            } else if (l == -115527445673870517L) {
                i = 60;
            } else if (l == 1768222577142911836L) {
                i = 61;
            } else if (l == 2373516765013904770L) {
                i = 62;
            } else if (l == -5984486428882897170L) {
                i = 63;
            } else if (l == 1006113552676046438L) {
                i = 64;
            } else if (l == -1801162590008615890L) {
                i = 65;
            } else if (l == -5689628953527549070L) {
                i = 66;
            } else if (l == 5606813337415507117L) {
                i = 67;
            } else if (l == -2779719865401917868L) {
                i = 68;
            } else if (l == 7440445676379976791L) {
                i = 69;
            } else if (l == 524205093909785083L) {
                i = 70;
            } else if (l == 5100492618303202957L) {
                i = 71;
            } else if (l == -6841158841785493547L) {
                i = 72;
            } else if (l == -8487077798225840601L) {
                i = 73;
            } else if (l == 5695886817290752870L) {
                i = 74;
            } else if (l == 4152661817206139477L) {
                i = 75;
            } else if (l == 782059765252486669L) {
                i = 76;
            } else if (l == 2342848480306609765L) {
                i = 77;
            } else if (l == -5557533427887476258L) {
                i = 78;
            } else if (l == 4739299514810976025L) {
                i = 79;
            } else if (l == 2033044522315637646L) {
                i = 80;
            } else if (l == -7432302626070934185L) {
                i = 81;
            } else if (l == 1330671441142678997L) {
                i = 82;
            } else if (l == -1850855408438796089L) {
                i = 83;
            } else if (l == -4846198259563589184L) {
                i = 84;
            } else if (l == -891148237104421389L) {
                i = 85;
            } else if (l == 1547541524829014073L) {
                i = 86;
            } else if (l == 7428209882364921069L) {
                i = 87;
            } else if (l == -2729911776909270342L) {
                i = 88;
            } else if (l == 2750864015333722732L) {
                i = 89;
            } else if (l == 6265137090053163224L) {
                i = 90;
            } else if (l == -4870134497566576473L) {
                i = 91;
            } else if (l == 4289918925863290882L) {
                i = 92;
            } else if (l == -6401563665627302200L) {
                i = 93;
            } else if (l == -6586532676584783799L) {
                i = 94;
            } else if (l == 1707108051612298135L) {
                i = 95;
            } else if (l == 1197974906593400173L) {
                i = 96;
            } else if (l == 7634346247932335391L) {
                i = 97;
            } else if (l == -9037911857653471991L) {
                i = 98;
            } else if (l == -4957651466963300301L) {
                i = 99;
            } else if (l == 7687539125255659536L) {
                i = 100;
            } else if (l == -7351550756316758017L) {
                i = 101;
            } else if (l == 2563646063836633509L) {
                i = 102;
            } else if (l == -7395497696820007347L) {
                i = 103;
            } else if (l == 4753653151554192938L) {
                i = 104;
            } else if (l == 188392810822813057L) {
                i = 105;
            } else if (l == -7541667739723857484L) {
                i = 106;
            } else if (l == 4688206814703545566L) {
                i = 107;
            } else if (l == 2159857042537143117L) {
                i = 108;
            } else if (l == 7054407233978310688L) {
                i = 109;
            } else if (l == -972446178980437037L) {
                i = 110;
            } else if (l == -4058326891568103653L) {
                i = 111;
            } else if (l == -465546768353088663L) {
                i = 112;
            } else if (l == -4487750565783150734L) {
                i = 113;
            } else if (l == 911463964275978089L) {
                i = 114;
            } else if (l == 4290988746322322035L) {
                i = 115;
            } else if (l == 7449289886730591651L) {
                i = 116;
            } else if (l == -7336147686489357043L) {
                i = 117;
            } else if (l == 5476887156214250889L) {
                i = 118;
            } else if (l == -684558222887689574L) {
                i = 119;
            } else if (l == 2945277343524950932L) {
                i = 120;
            } else if (l == -2966214860359102677L) {
                i = 121;
            } else if (l == 3205606442878910927L) {
                i = 122;
            } else if (l == -1602182700554178301L) {
                i = 123;
            } else if (l == 5056773281059790175L) {
                i = 124;
            } else if (l == 7577332906663479411L) {
                i = 125;
            } else if (l == 2625859921010519869L) {
                i = 126;
            } else if (l == -2682306249483318166L) {
                i = 127;
            } else if (l == -8033437344978552923L) {
                i = 128;
            } else if (l == -2418846252790691690L) {
                i = 129;
            } else if (l == 106868588675259002L) {
                i = 130;
            } else if (l == -8678860465307203014L) {
                i = 131;
            } else if (l == -4270308226781090345L) {
                i = 132;
            } else if (l == -3339314261779969659L) {
                i = 133;
            } else if (l == -6306703537266150056L) {
                i = 134;
            } else if (l == -6833516520761171764L) {
                i = 135;
            } else if (l == 4804832781310333357L) {
                i = 136;
            } else if (l == -8871191819270172222L) {
                i = 137;
            } else if (l == -2647429771041997727L) {
                i = 138;
            } else if (l == -9008802172549563930L) {
                i = 139;
            } else if (l == 9050489873556620129L) {
                i = 140;
            } else if (l == -7024860699685144178L) {
                i = 141;
            } else if (l == 50801184687455176L) {
                i = 142;
            } else if (l == 6330203315262190710L) {
                i = 143;
            } else if (l == -1099222568701021455L) {
                i = 144;
            } else if (l == 724717620909749291L) {
                i = 145;
            } else if (l == -8167375771219098288L) {
                i = 146;
            } else if (l == -7933408549436876294L) {
                i = 147;
            } else if (l == 7168016467851778649L) {
                i = 148;
            } else if (l == -6536051137072853661L) {
                i = 149;
            } else if (l == 2650340568343508053L) {
                i = 150;
            } else if (l == -4256156901235198264L) {
                i = 151;
            } else if (l == 507511757482194424L) {
                i = 152;
            } else if (l == -3029743876528645059L) {
                i = 153;
            } else if (l == -7311341693504563840L) {
                i = 154;
            } else if (l == -6882959461529990736L) {
                i = 155;
            } else if (l == -553373849898806257L) {
                i = 156;
            } else if (l == -8371420175462520633L) {
                i = 157;
            } else if (l == 7883988662492864962L) {
                i = 158;
            } else if (l == 6931699789421927411L) {
                i = 159;
            } else if (l == -8673767471352391735L) {
                i = 160;
            } else if (l == -4102060997347470591L) {
                i = 161;
            } else if (l == -8627356579385338864L) {
                i = 162;
            } else if (l == 5978740951091049705L) {
                i = 163;
            } else if (l == -1213272011875804534L) {
                i = 164;
            } else if (l == -6414172452800032150L) {
                i = 165;
            } else if (l == 2630187650486181168L) {
                i = 166;
            } else if (l == -799792399949813172L) {
                i = 167;
            } else if (l == 5225134929978011029L) {
                i = 168;
            } else if (l == -7297328320391525599L) {
                i = 169;
            } else if (l == 4285950412246902160L) {
                i = 170;
            } else if (l == -6522686985586738865L) {
                i = 171;
            } else if (l == -775580846688550508L) {
                i = 172;
            } else if (l == 8257681443784166576L) {
                i = 173;
            } else if (l == -5496813512350874118L) {
                // Case 174 is the last index. Adding a remote method means adding a constant here,
                // a case in the switch and an entry at the same position in the operations array,
                // all three in step.
                i = 174;
            } else {
                // A hash that matches none of the constants ends the call before any argument is
                // read and before the client object is touched.
                throw new UnmarshalException("invalid method hash");
            }
        } else if (l != 3054234981417502079L) {
            // This branch is reached only when i is 0 or more. The sender then addresses the
            // method by position, which is meaningful only if it was built against the same
            // interface, so a different interface hash is rejected before anything is read. When l
            // matches, i is used unchanged as the case index.
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        // The cast assumes the exported object is an Ebus_Client. Any other Remote raises
        // ClassCastException here, before the input stream is opened.
        Ebus_Client client = (Ebus_Client) remote;
        // From here on i is a case index, whichever path set it. A non-negative i above 174 passes
        // the interface check and is stopped only by the default branch at the end.
        switch (i) {
            // Case 0 serves __activateTabcon_cl(int, int, int) and returns an int. The three
            // readInt calls take 4 bytes each, 12 bytes in all, in the order the sender wrote
            // them. All three share one type, so swapping two reads would still compile and run
            // but would pass the values to the wrong parameters.
            case 0: {
                // The locals are declared before the try and assigned inside it. Every catch
                // clause rethrows, so the compiler treats them as definitely assigned after the
                // finally block and they can be passed to the client method.
                int int10;
                int int14;
                int int18;
                // Reading is wrapped so that a short or corrupt stream reaches the caller as
                // UnmarshalException, with the original IOException kept as its cause.
                try {
                    // getInputStream returns the stream positioned at the first argument, so the
                    // first read yields the first parameter.
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // The first int read binds to the first parameter of __activateTabcon_cl;
                    // int14 and int18 follow as the second and third.
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    // The finally block releases the input stream whether reading succeeded or
                    // threw. It also runs before the client method, so a long-running method does
                    // not keep the input side of the call open.
                    remoteCall.releaseInputStream();
                }
                // The client call sits outside any try block. An exception it throws propagates
                // out of dispatch as it is, instead of being wrapped as a marshalling error, so
                // the caller sees the method's own exception.
                int int22 = client.__activateTabcon_cl(int10, int14, int18);
                try {
                    // getResultStream(true) marks the outcome as a normal return. It has to be
                    // obtained before anything is written, and the int written next is what the
                    // caller reads back as the result.
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int22);
                    // break leaves the switch once the value is written. dispatch then returns
                    // normally and the runtime completes the reply.
                    break;
                } catch (IOException iOException) {
                    // A failure while writing the result is reported as MarshalException, distinct
                    // from the UnmarshalException used on the argument side, so the error type
                    // tells which direction of the transfer broke.
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 1 serves __activate_cl(int, int, String, int) and returns an int. The String
            // sits between the second and last int. It comes through readObject, which declares
            // ClassNotFoundException, so this case needs a second catch clause that the
            // all-primitive cases lack.
            case 1: {
                // These four locals must hold the values in wire order. The trailing int is read
                // only after the String has been fully deserialized.
                int int0;
                int int1;
                String string;
                int int2;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    // readObject returns null when the sender wrote null, and the cast lets null
                    // through, so the client method receives null. An object of another class
                    // fails the cast with ClassCastException, which neither catch clause handles,
                    // so it leaves dispatch unwrapped.
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int2 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The int returned by __activate_cl is held in int3 until the result stream is
                // open.
                int int3 = client.__activate_cl(int0, int1, string, int2);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int3);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 2 serves __addmenu_cl(int, int, String, String, String, int) and returns an
            // int. Primitives and objects share one stream. Reading the three strings out of place
            // would make every later read decode the wrong bytes, so the interleaving must match
            // the sender exactly.
            case 2: {
                int int1;
                int int2;
                String string;
                String string5;
                String string6;
                int int7;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                    // The first of the three strings binds to the third parameter. string5 and
                    // string6 follow as the fourth and fifth.
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string5 = (String) ((ObjectInput) objectInput).readObject();
                    string6 = (String) ((ObjectInput) objectInput).readObject();
                    int7 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The six values go to __addmenu_cl in read order, and the int result is kept for
                // the reply.
                int int8 = client.__addmenu_cl(int1, int2, string, string5, string6, int7);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int8);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 3 serves __append_text_cl(int, int, String) and returns an int. Cases 9, 18 and
            // 93 use the same two-ints-then-string layout for other methods, so only the resolved
            // index tells these calls apart.
            case 3: {
                int int0;
                int int1;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The ints are passed first and the string last, matching the read order.
                int int2 = client.__append_text_cl(int0, int1, string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 4 serves __bell_cl(), which takes no arguments and returns nothing. With
            // nothing to read, the input stream is released at once without calling
            // getInputStream, and no unmarshalling catch is needed.
            case 4: {
                // The release still has to happen before the client call, just as in the cases
                // that read arguments, so that the input side of the call is closed first.
                remoteCall.releaseInputStream();
                // Any exception from __bell_cl leaves dispatch before the result stream is
                // requested, so no normal-return marker is produced for a failed call.
                client.__bell_cl();
                try {
                    // Even with no value to return, the result stream is requested. Obtaining it
                    // with true is what signals normal completion to the caller.
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 5 serves __blink_frequency_cl(int) and returns nothing. Only readInt is used,
            // so ClassNotFoundException cannot arise and IOException is the only case handled.
            case 5: {
                int int0;
                // A stream that ends before 4 bytes are available makes readInt throw an
                // IOException, which the catch below turns into UnmarshalException.
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The single int is the whole argument list of __blink_frequency_cl.
                client.__blink_frequency_cl(int0);
                try {
                    // No value follows. Obtaining the result stream alone records the successful
                    // return.
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 6 serves __callPrintDialog_cl(int, String) and returns an int. The int precedes
            // the string on the wire, and the 4-byte int result is the only thing written back.
            case 6: {
                int int0;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    // The string is read after the int. Reading it first would consume the int's 4
                    // bytes as the start of an object and fail.
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // int1 receives the method's result, not an argument. The names in this case do
                // not follow parameter positions.
                int int1 = client.__callPrintDialog_cl(int0, string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int1);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 7 serves __cget_cl() and returns a String. There are no arguments, so the input
            // stream is released immediately. The result is sent with writeObject, and a null
            // return is passed to writeObject as it is.
            case 7: {
                // The input stream is released without being opened, because nothing was sent for
                // this call beyond its header.
                remoteCall.releaseInputStream();
                // string4 holds the result. Its length is unbounded, and the whole string is
                // serialized into the reply.
                String string4 = client.__cget_cl();
                try {
                    // writeObject is used rather than a primitive write because the return type is
                    // String. The caller reads it back with readObject.
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string4);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 8 serves __chain_cl(String) and returns nothing. One serialized string is the
            // whole argument list, and the reply carries only the normal-return marker.
            case 8: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // If the sender passed null, string is null when the client method is called.
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // Exceptions from __chain_cl are not caught here. They pass through dispatch
                // untouched.
                client.__chain_cl(string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 9 serves __change_bitmap_cl(int, int, String) and returns an int, with the
            // arguments read in that order.
            case 9: {
                int int0;
                int int1;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The string is the third argument and the int result is written back with
                // writeInt.
                int int2 = client.__change_bitmap_cl(int0, int1, string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 10 serves __change_fieldsequence_cl(int, int) and returns an int. Only
            // primitives are read, hence the single IOException handler, and 8 bytes of argument
            // data in all.
            case 10: {
                int int10;
                int int14;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // int18 holds the result. Despite the numbering of the names, it is not a third
                // argument.
                int int18 = client.__change_fieldsequence_cl(int10, int14);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int18);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 11 serves __choosecolor_cl(String, int, int, int) and returns an
            // EbusChooseColorRetcode. Unlike most cases here, the string comes first on the wire,
            // followed by three ints.
            case 11: {
                String string;
                int int2;
                int int4;
                int int5;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // The leading String has to be fully deserialized before the three ints can be
                    // read.
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int2 = ((ObjectInput) objectInput).readInt();
                    int4 = ((ObjectInput) objectInput).readInt();
                    int5 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The result object is kept as returned and serialized as one unit in the reply.
                EbusChooseColorRetcode ebusChooseColorRetcode = client.__choosecolor_cl(
                        string, int2, int4, int5);
                try {
                    // The result is an object, so writeObject is used. If its class cannot be
                    // serialized, writeObject fails with an IOException, which the catch below
                    // turns into MarshalException.
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(ebusChooseColorRetcode);
                    break;
                } catch (IOException iOException) {
                    // A failed write reaches the caller as MarshalException even though the client
                    // method itself completed, so any effect it had has already happened.
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 12 serves __choosefont_cl(int, String, String, int) and returns an
            // EbusChooseFontRetcode, which is written as an object.
            case 12: {
                int int0;
                String string;
                String string7;
                int int8;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    // string7 is the second of the two strings and binds to the third parameter.
                    // The trailing int follows it on the wire.
                    string7 = (String) ((ObjectInput) objectInput).readObject();
                    int8 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The four values are passed in read order, and the returned object is serialized
                // whole.
                EbusChooseFontRetcode ebusChooseFontRetcode = client.__choosefont_cl(int0, string,
                        string7, int8);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(ebusChooseFontRetcode);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 13 serves __clear_cl(), with no arguments and no result. It is the shortest
            // path through dispatch: release, invoke, mark a normal return.
            case 13: {
                remoteCall.releaseInputStream();
                // Whatever __clear_cl changes on the client object has taken effect before the
                // caller is told the call succeeded.
                client.__clear_cl();
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 14 serves __clientPrinter_cl(String) and returns nothing. A single serialized
            // string is read, so both I/O errors and missing classes are translated.
            case 14: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // No return value exists, so after this call only the success marker is produced.
                client.__clientPrinter_cl(string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 15 serves __cls_cl(int, int) and returns nothing. Two ints make up 8 bytes of
            // argument data.
            case 15: {
                int int10;
                int int14;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The two ints are passed in read order. int10 is the first parameter and int14
                // the second.
                client.__cls_cl(int10, int14);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 16 serves __copy_file_to_client_cl(String, String) and returns an int. Both
            // arguments are objects, so both catch clauses are needed.
            case 16: {
                String string;
                String string10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    // string10 is the second argument. It is read only after the first string has
                    // been fully deserialized.
                    string10 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The first string read is the first parameter and string10 the second. The int
                // result follows in the reply.
                int int11 = client.__copy_file_to_client_cl(string, string10);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int11);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 17 serves __delfield_cl(int, int, int) and returns an int. It has the same
            // three-int layout as case 0, so the two differ only in the resolved index.
            case 17: {
                int int10;
                int int14;
                int int18;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The three ints are passed positionally. int22 receives the result.
                int int22 = client.__delfield_cl(int10, int14, int18);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int22);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 18 serves __delmenu_cl(int, int, String) and returns an int.
            case 18: {
                int int1;
                int int2;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // int3 holds the method's result and is not one of the arguments.
                int int3 = client.__delmenu_cl(int1, int2, string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int3);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 19 serves __doAddField_cl with 23 parameters and returns an int. The wire order
            // is: an int, an untyped Object, two Vectors, a char, four doubles, an int, seven
            // Strings, then six ints. Each local is declared before the try so that it stays in
            // scope for the call after the finally block.
            case 19: {
                int int0;
                Object object;
                Vector vector;
                Vector vector2;
                char char0;
                double double1;
                double double3;
                double double5;
                double double7;
                int int9;
                String string;
                String string11;
                String string12;
                String string13;
                String string14;
                String string15;
                String string16;
                int int17;
                int int18;
                int int19;
                int int20;
                int int21;
                int int22;
                // One stream carries all 23 values. A failure partway through, for example at the
                // fifth String, aborts the call before the client method runs.
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    // This value is passed on without a cast, so any object the sender wrote is
                    // accepted. Its class still has to be loadable here, or readObject throws
                    // ClassNotFoundException.
                    object = ((ObjectInput) objectInput).readObject();
                    // The raw Vector cast checks only that the object is a Vector or null. The
                    // element types are not examined here.
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                    vector2 = (Vector) ((ObjectInput) objectInput).readObject();
                    // readChar consumes 2 bytes. It lies between the Vectors and the doubles, so
                    // the sender must write the char at exactly this point.
                    char0 = ((ObjectInput) objectInput).readChar();
                    // Each readDouble takes 8 bytes, so the four doubles occupy 32 bytes in a row.
                    double1 = ((ObjectInput) objectInput).readDouble();
                    double3 = ((ObjectInput) objectInput).readDouble();
                    double5 = ((ObjectInput) objectInput).readDouble();
                    double7 = ((ObjectInput) objectInput).readDouble();
                    // This int separates the doubles from the run of seven Strings.
                    int9 = ((ObjectInput) objectInput).readInt();
                    // This is the first of seven consecutive Strings. Any of them may arrive as
                    // null.
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string11 = (String) ((ObjectInput) objectInput).readObject();
                    string12 = (String) ((ObjectInput) objectInput).readObject();
                    string13 = (String) ((ObjectInput) objectInput).readObject();
                    string14 = (String) ((ObjectInput) objectInput).readObject();
                    string15 = (String) ((ObjectInput) objectInput).readObject();
                    string16 = (String) ((ObjectInput) objectInput).readObject();
                    // This is the first of six trailing ints, 24 bytes read after the last String.
                    int17 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    int19 = ((ObjectInput) objectInput).readInt();
                    int20 = ((ObjectInput) objectInput).readInt();
                    int21 = ((ObjectInput) objectInput).readInt();
                    int22 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    // A missing class for the Object argument or for a Vector element ends up here
                    // and is reported as an argument-decoding failure.
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The call mirrors the read order exactly. The local names are not a continuous
                // sequence, so check positions rather than names when editing either side.
                int int23 = client.__doAddField_cl(
                        int0, object, vector, vector2, char0, double1, double3, double5, double7, int9,
                        string, string11, string12, string13, string14, string15, string16, int17,
                        int18, int19, int20, int21, int22
                );
                try {
                    // Only the single int result goes back. None of the 23 arguments is returned
                    // to the caller.
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int23);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 20 serves __einrueck_cl(int) and returns nothing.
            case 20: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The single int read above is the only argument.
                client.__einrueck_cl(int0);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 21 serves __enable_window_cl(int, int) and returns nothing. The two ints are
            // read in the order they are passed.
            case 21: {
                int int10;
                int int14;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // No value is returned. Success is signalled only by obtaining the result stream
                // below.
                client.__enable_window_cl(int10, int14);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 22 serves __errmes_cl(int, int, String, Vector) and returns an int. The Vector
            // is read last.
            case 22: {
                int int0;
                int int1;
                String string;
                Vector vector;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    // The Vector's elements are deserialized together with it, so a missing
                    // element class shows up as ClassNotFoundException from this read.
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // All four values are passed positionally, and int2 receives the result.
                int int2 = client.__errmes_cl(int0, int1, string, vector);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 23 serves __field_color with eight int parameters and no result. The eight
            // readInt calls consume 32 bytes.
            case 23: {
                int int0;
                int int1;
                int int2;
                int int3;
                int int4;
                int int5;
                int int6;
                int int7;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // The int parameters are named int0 to int7, so here the names match the
                    // parameter positions.
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                    int3 = ((ObjectInput) objectInput).readInt();
                    int4 = ((ObjectInput) objectInput).readInt();
                    int5 = ((ObjectInput) objectInput).readInt();
                    int6 = ((ObjectInput) objectInput).readInt();
                    int7 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // Nothing is returned. A failure inside __field_color propagates before the result
                // stream is requested.
                client.__field_color(int0, int1, int2, int3, int4, int5, int6, int7);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 24 serves __getScreenSize_cl() and returns a java.awt.Dimension. It has no
            // arguments.
            case 24: {
                remoteCall.releaseInputStream();
                // The Dimension returned here is serialized into the reply, so the caller works on
                // its own copy of it.
                Dimension dimension = client.__getScreenSize_cl();
                try {
                    // Dimension is Serializable, so writeObject can encode it. A null return is
                    // written as null.
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(dimension);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 25 serves __get_clipboard_cl(int) and returns a String.
            case 25: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // string17 carries the result back through writeObject.
                String string17 = client.__get_clipboard_cl(int0);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string17);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 26 serves __get_computername_cl() and returns a String. It reads no arguments.
            case 26: {
                remoteCall.releaseInputStream();
                // The returned string goes back as a serialized object, which may be null.
                String string21 = client.__get_computername_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string21);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 27 serves __get_current_lookandfeel_cl() and returns a String. It reads no
            // arguments.
            case 27: {
                remoteCall.releaseInputStream();
                // string26 is written back as the reply object.
                String string26 = client.__get_current_lookandfeel_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string26);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 28 serves __get_data_cl(String) and returns an int.
            case 28: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // int31 is the method's result, sent back with writeInt.
                int int31 = client.__get_data_cl(string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int31);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 29 serves __get_data_string_cl(String) and returns a String. It takes the same
            // kind of argument as case 28, but the result travels as an object rather than as a
            // 4-byte int.
            case 29: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The result is written with writeObject and read back by the caller as an object.
                String string18 = client.__get_data_string_cl(string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string18);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 30 serves the (int, int) overload of __get_ebus_fenr_cl and returns an int.
            case 30: {
                int int10;
                int int14;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The compiler picks the overload from the argument types, two ints here.
                int int18 = client.__get_ebus_fenr_cl(int10, int14);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int18);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 31 serves the (String) overload of __get_ebus_fenr_cl and returns an int.
            case 31: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // With a String argument, this call binds to the other overload than case 30.
                int int2 = client.__get_ebus_fenr_cl(string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 32 serves __get_feldmax_cl() and returns an int. It reads no arguments.
            case 32: {
                remoteCall.releaseInputStream();
                // The int from the client method is the whole reply payload, 4 bytes.
                int int11 = client.__get_feldmax_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int11);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 33 serves __get_file_from_client_cl(String, int) and returns a byte array. The
            // string comes first on the wire, then the int.
            case 33: {
                String string;
                int int2;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    // The int is read only after the String object has been fully decoded.
                    int2 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The byte array the method returns is written whole, so all of its content is
                // held in memory while the reply is written.
                byte[] bytes = client.__get_file_from_client_cl(string, int2);
                try {
                    // The array goes out as one serialized object through writeObject. A null
                    // array is written as null.
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(bytes);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 34 serves __get_idletime_cl() and returns an int. It reads no arguments.
            case 34: {
                remoteCall.releaseInputStream();
                int int11 = client.__get_idletime_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int11);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 35 serves __get_locale_cl() and returns a String. The input is released without
            // being opened.
            case 35: {
                remoteCall.releaseInputStream();
                String string23 = client.__get_locale_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string23);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 36 serves __get_lookandfeels_cl() and returns a single String.
            case 36: {
                remoteCall.releaseInputStream();
                String string28 = client.__get_lookandfeels_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string28);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 37 serves __get_lpcolor_cl() and returns an int. It reads no arguments.
            case 37: {
                remoteCall.releaseInputStream();
                // int11 is written back with writeInt.
                int int11 = client.__get_lpcolor_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int11);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 38 serves __get_mainsize_cl(int) and returns an int.
            case 38: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // int19 is the result, not an argument.
                int int19 = client.__get_mainsize_cl(int0);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int19);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 39 serves __get_processtime_cl() and returns an int. It reads no arguments.
            case 39: {
                remoteCall.releaseInputStream();
                int int11 = client.__get_processtime_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int11);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 40 serves __get_property_cl(int, String) and returns a String.
            case 40: {
                int int0;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The int is passed first and the string second, as read. string34 is the reply.
                String string34 = client.__get_property_cl(int0, string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string34);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 41 serves __get_selecta_selected_rows_cl() and returns a String. It reads no
            // arguments.
            case 41: {
                remoteCall.releaseInputStream();
                String string21 = client.__get_selecta_selected_rows_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string21);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 42 serves __get_username_cl() and returns a String. It reads no arguments.
            case 42: {
                remoteCall.releaseInputStream();
                String string26 = client.__get_username_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string26);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 43 serves __get_varname_cl(int, int) and returns a String.
            case 43: {
                int int19;
                int int20;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int19 = ((ObjectInput) objectInput).readInt();
                    int20 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The two ints go in read order. The String result is written with writeObject.
                String string35 = client.__get_varname_cl(int19, int20);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string35);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 44 serves __get_wdepth_cl(int) and returns an int. Compare case 121, which
            // passes two ints and a Vector to __set_wdepth_cl.
            case 44: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int2 = client.__get_wdepth_cl(int0);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 45 serves __getcodebase_cl() and returns a String. It reads no arguments.
            case 45: {
                remoteCall.releaseInputStream();
                String string35 = client.__getcodebase_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string35);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 46 serves __getenv_cl(String) and returns a String.
            case 46: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // string36 is whatever the client method returns for the given string, and it is
                // written back as is.
                String string36 = client.__getenv_cl(string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string36);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 47 serves __getmacros_cl(EbusOnKey[], int) and returns a String. The array
            // precedes the int on the wire.
            case 47: {
                EbusOnKey[] ebusOnKeys;
                int int2;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // The array is read as one object and cast to EbusOnKey[]. An array with
                    // another component type fails that cast with ClassCastException.
                    ebusOnKeys = (EbusOnKey[]) ((ObjectInput) objectInput).readObject();
                    // The int follows the array, so its 4 bytes come only after the whole array
                    // has been decoded.
                    int2 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The array and the int are passed positionally. string37 is the reply.
                String string37 = client.__getmacros_cl(ebusOnKeys, int2);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string37);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 48 serves __gr_circle_cl with an int, four doubles and five ints, and returns
            // an int. That is 4 + 32 + 20 = 56 bytes of primitive data in this order.
            case 48: {
                int int0;
                double double1;
                double double3;
                double double5;
                double double7;
                int int9;
                int int10;
                int int14;
                int int18;
                int int22;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // This single int comes before the doubles. Misplacing it would shift every
                    // following read by 4 bytes.
                    int0 = ((ObjectInput) objectInput).readInt();
                    // This is the first of four consecutive doubles.
                    double1 = ((ObjectInput) objectInput).readDouble();
                    double3 = ((ObjectInput) objectInput).readDouble();
                    double5 = ((ObjectInput) objectInput).readDouble();
                    double7 = ((ObjectInput) objectInput).readDouble();
                    // This is the first of the five trailing ints.
                    int9 = ((ObjectInput) objectInput).readInt();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    int22 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The ten values go to __gr_circle_cl in read order.
                int int23 = client.__gr_circle_cl(
                        int0, double1, double3, double5, double7, int9, int10, int14, int18, int22
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int23);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 49 serves __gr_create_menue_cl(int) and returns nothing.
            case 49: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_create_menue_cl(int0);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 50 serves __gr_cursor_cl(int, double, double, int, int) and returns nothing.
            // That is 4 + 16 + 8 = 28 bytes of primitive data.
            case 50: {
                int int0;
                double double1;
                double double3;
                int int5;
                int int6;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    // The second double follows directly, 8 bytes after the first.
                    double1 = ((ObjectInput) objectInput).readDouble();
                    double3 = ((ObjectInput) objectInput).readDouble();
                    int5 = ((ObjectInput) objectInput).readInt();
                    int6 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The five values are passed in read order, and no result is written.
                client.__gr_cursor_cl(int0, double1, double3, int5, int6);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 51 serves __gr_fieldfont_cl(int) and returns nothing.
            case 51: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_fieldfont_cl(int0);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 52 serves __gr_fillrect_cl with an int, four doubles and four ints, and returns
            // an int. It has one trailing int fewer than case 48, which is 52 bytes in all.
            case 52: {
                int int0;
                double double1;
                double double3;
                double double5;
                double double7;
                int int9;
                int int10;
                int int14;
                int int18;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    double1 = ((ObjectInput) objectInput).readDouble();
                    double3 = ((ObjectInput) objectInput).readDouble();
                    double5 = ((ObjectInput) objectInput).readDouble();
                    double7 = ((ObjectInput) objectInput).readDouble();
                    int9 = ((ObjectInput) objectInput).readInt();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The nine values are passed positionally, and int19 receives the result.
                int int19 = client.__gr_fillrect_cl(
                        int0, double1, double3, double5, double7, int9, int10, int14, int18
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int19);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 53 serves __gr_fillrect_gradient_cl and returns an int. Its 13 parameters are
            // an int, four doubles and eight ints, the same start as case 52 with four more
            // trailing ints.
            case 53: {
                int int0;
                double double1;
                double double3;
                double double5;
                double double7;
                int int9;
                int int10;
                int int14;
                int int18;
                int int22;
                int int23;
                int int24;
                int int25;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    double1 = ((ObjectInput) objectInput).readDouble();
                    double3 = ((ObjectInput) objectInput).readDouble();
                    double5 = ((ObjectInput) objectInput).readDouble();
                    double7 = ((ObjectInput) objectInput).readDouble();
                    int9 = ((ObjectInput) objectInput).readInt();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    int22 = ((ObjectInput) objectInput).readInt();
                    // This is the first of the four extra ints that case 52 does not have.
                    int23 = ((ObjectInput) objectInput).readInt();
                    int24 = ((ObjectInput) objectInput).readInt();
                    int25 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The thirteen values go in read order, and int32 is the reply.
                int int32 = client.__gr_fillrect_gradient_cl(
                        int0, double1, double3, double5, double7, int9, int10, int14, int18,
                        int22, int23, int24, int25
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int32);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 54 serves __gr_fontheight_cl(int) and returns nothing.
            case 54: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_fontheight_cl(int0);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 55 serves __gr_fontwidth_cl(int, double) and returns nothing. That is 4 + 8 =
            // 12 bytes of argument data.
            case 55: {
                int int0;
                double double1;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    // The double follows the int directly.
                    double1 = ((ObjectInput) objectInput).readDouble();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_fontwidth_cl(int0, double1);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 56 serves __gr_get_bitmapsize_client_cl(String, int, int, int, int) and returns
            // an EbusRetcode.
            case 56: {
                String string;
                int int2;
                int int3;
                int int4;
                int int5;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int2 = ((ObjectInput) objectInput).readInt();
                    int3 = ((ObjectInput) objectInput).readInt();
                    int4 = ((ObjectInput) objectInput).readInt();
                    int5 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The string is passed first and the four ints after it, as read.
                EbusRetcode ebusRetcode = client.__gr_get_bitmapsize_client_cl(string, int2, int3,
                        int4, int5);
                try {
                    // The EbusRetcode is serialized with writeObject. Its class must be available
                    // on the receiving side for the caller to decode it.
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(ebusRetcode);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 57 serves __gr_get_fontnames_cl(int, int, String) and returns a String.
            case 57: {
                int int9;
                int int10;
                String string38;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int9 = ((ObjectInput) objectInput).readInt();
                    int10 = ((ObjectInput) objectInput).readInt();
                    string38 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // string39 is the reply. The three arguments keep their wire order.
                String string39 = client.__gr_get_fontnames_cl(int9, int10, string38);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string39);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 58 serves __gr_get_listbox_items_cl(int, int, String) and returns a String.
            case 58: {
                int int14;
                int int18;
                String string40;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    string40 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The list is returned as one String object, not as an array or a Vector.
                String string41 = client.__gr_get_listbox_items_cl(int14, int18, string40);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string41);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 59 serves __gr_get_menue_bitmapsize_cl() and returns an EbusRetcode. It has the
            // same result type as case 56 but no arguments.
            case 59: {
                remoteCall.releaseInputStream();
                // The returned EbusRetcode is written whole with writeObject.
                EbusRetcode ebusRetcode0 = client.__gr_get_menue_bitmapsize_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(ebusRetcode0);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 60 serves __gr_get_printernames_cl(String) and returns a String.
            case 60: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                String string43 = client.__gr_get_printernames_cl(string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string43);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 61 serves __gr_graphic_cl and returns an int. Its 18 parameters are a String,
            // an int, four doubles, then twelve Strings.
            case 61: {
                String string;
                int int2;
                double double3;
                double double5;
                double double7;
                double double9;
                String string44;
                String string45;
                String string46;
                String string47;
                String string48;
                String string49;
                String string50;
                String string51;
                String string52;
                String string53;
                String string54;
                String string55;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int2 = ((ObjectInput) objectInput).readInt();
                    // This is the first of four doubles, read after the leading String and int.
                    double3 = ((ObjectInput) objectInput).readDouble();
                    double5 = ((ObjectInput) objectInput).readDouble();
                    double7 = ((ObjectInput) objectInput).readDouble();
                    double9 = ((ObjectInput) objectInput).readDouble();
                    // This is the first of twelve consecutive Strings. Each is decoded separately,
                    // and any of them may be null.
                    string44 = (String) ((ObjectInput) objectInput).readObject();
                    string45 = (String) ((ObjectInput) objectInput).readObject();
                    string46 = (String) ((ObjectInput) objectInput).readObject();
                    string47 = (String) ((ObjectInput) objectInput).readObject();
                    string48 = (String) ((ObjectInput) objectInput).readObject();
                    string49 = (String) ((ObjectInput) objectInput).readObject();
                    string50 = (String) ((ObjectInput) objectInput).readObject();
                    string51 = (String) ((ObjectInput) objectInput).readObject();
                    string52 = (String) ((ObjectInput) objectInput).readObject();
                    string53 = (String) ((ObjectInput) objectInput).readObject();
                    string54 = (String) ((ObjectInput) objectInput).readObject();
                    string55 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The eighteen values are passed in read order, and int56 receives the result.
                int int56 = client.__gr_graphic_cl(
                        string, int2, double3, double5, double7, double9, string44, string45, string46,
                        string47, string48, string49, string50, string51, string52, string53, string54, string55
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int56);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 62 serves __gr_header_cl(int, String) and returns nothing.
            case 62: {
                int int10;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_header_cl(int10, string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 63 serves __gr_hide_cl(int) and returns nothing.
            case 63: {
                int int10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_hide_cl(int10);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 64 serves __gr_iconmode_cl(int, int) and returns nothing.
            case 64: {
                int int10;
                int int14;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_iconmode_cl(int10, int14);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 65 serves __gr_len_cl(String, int, double) and returns a double.
            case 65: {
                String string;
                int int3;
                double double4;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int3 = ((ObjectInput) objectInput).readInt();
                    double4 = ((ObjectInput) objectInput).readDouble();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The result is a double, so the reply carries 8 bytes instead of an object or an
                // int.
                double double11 = client.__gr_len_cl(string, int3, double4);
                try {
                    // writeDouble matches the double return type. Writing an int here would break
                    // how the caller reads the result.
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeDouble(double11);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 66 serves __gr_line_cl, with the same layout as case 48: an int, four doubles,
            // five ints. It returns an int.
            case 66: {
                int int0;
                double double1;
                double double3;
                double double5;
                double double7;
                int int9;
                int int10;
                int int14;
                int int18;
                int int22;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    double1 = ((ObjectInput) objectInput).readDouble();
                    double3 = ((ObjectInput) objectInput).readDouble();
                    double5 = ((ObjectInput) objectInput).readDouble();
                    double7 = ((ObjectInput) objectInput).readDouble();
                    int9 = ((ObjectInput) objectInput).readInt();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    int22 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The ten values go positionally, and int23 is the reply.
                int int23 = client.__gr_line_cl(
                        int0, double1, double3, double5, double7, int9, int10, int14, int18, int22
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int23);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 67 serves __gr_listbox_add_cl(int, int, int, String) and returns an int.
            case 67: {
                int int10;
                int int14;
                int int18;
                String string56;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    string56 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The three ints come first and the String last, matching the wire.
                int int57 = client.__gr_listbox_add_cl(
                        int10, int14, int18, string56
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int57);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 68 serves __gr_lpdevicename_cl() and returns a String. It reads no arguments.
            case 68: {
                remoteCall.releaseInputStream();
                String string57 = client.__gr_lpdevicename_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string57);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 69 serves __gr_lplen_cl(int, double, int, String, int, int, double) and returns
            // a double. Primitives and a String alternate here.
            case 69: {
                int int0;
                double double1;
                int int3;
                String string;
                int int4;
                int int5;
                double double6;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    double1 = ((ObjectInput) objectInput).readDouble();
                    int3 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int4 = ((ObjectInput) objectInput).readInt();
                    int5 = ((ObjectInput) objectInput).readInt();
                    // The trailing double comes after two ints that follow the String.
                    double6 = ((ObjectInput) objectInput).readDouble();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The seven values go in read order. The double result is sent with writeDouble.
                double double7 = client.__gr_lplen_cl(int0, double1, int3, string, int4,
                        int5, double6);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeDouble(double7);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 70 serves __gr_lppaperboxnames_cl() and returns a String. It reads no
            // arguments.
            case 70: {
                remoteCall.releaseInputStream();
                String string60 = client.__gr_lppaperboxnames_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string60);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 71 serves __gr_lppaperboxnumber_cl(String) and returns an int.
            case 71: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int2 = client.__gr_lppaperboxnumber_cl(string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 72 serves __gr_mainsize_cl with six int parameters and returns nothing. That is
            // 24 bytes of argument data.
            case 72: {
                int int10;
                int int14;
                int int18;
                int int22;
                int int23;
                int int24;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    int22 = ((ObjectInput) objectInput).readInt();
                    int23 = ((ObjectInput) objectInput).readInt();
                    int24 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The six ints are passed positionally. The numbered names skip values, so count
                // positions, not suffixes.
                client.__gr_mainsize_cl(int10, int14, int18, int22, int23, int24);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 73 serves __gr_maxicons_cl(int) and returns nothing.
            case 73: {
                int int10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_maxicons_cl(int10);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 74 serves __gr_menuefont_cl(int) and returns nothing.
            case 74: {
                int int10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_menuefont_cl(int10);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 75 serves __gr_menuefontheight_cl(int) and returns nothing.
            case 75: {
                int int10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_menuefontheight_cl(int10);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 76 serves __gr_menuefontname_cl(String) and returns nothing. It needs both
            // catch clauses because a String is deserialized.
            case 76: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_menuefontname_cl(string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 77 serves __gr_neucursor_cl(int, String) and returns nothing.
            case 77: {
                int int0;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_neucursor_cl(int0, string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 78 serves __gr_playsound_cl(String, int, int) and returns an int.
            case 78: {
                String string;
                int int2;
                int int3;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int2 = ((ObjectInput) objectInput).readInt();
                    int3 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The String is passed first and the two ints after it. int4 is the reply.
                int int4 = client.__gr_playsound_cl(string, int2, int3);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int4);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 79 serves __gr_remove_graphic_cl(double, double) and returns an int. That is 16
            // bytes of argument data.
            case 79: {
                double double3;
                double double5;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    double3 = ((ObjectInput) objectInput).readDouble();
                    double5 = ((ObjectInput) objectInput).readDouble();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The two doubles go in read order.
                int int4 = client.__gr_remove_graphic_cl(double3, double5);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int4);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 80 serves __gr_rgb_cl with four int parameters and returns nothing.
            case 80: {
                int int10;
                int int14;
                int int18;
                int int22;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    int22 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_rgb_cl(int10, int14, int18, int22);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 81 serves __gr_set_scrollrange_cl with five int parameters and returns nothing.
            case 81: {
                int int10;
                int int14;
                int int18;
                int int22;
                int int23;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    int22 = ((ObjectInput) objectInput).readInt();
                    int23 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_set_scrollrange_cl(int10, int14, int18, int22, int23);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 82 serves __gr_set_windowstyle_cl(int) and returns nothing.
            case 82: {
                int int3;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int3 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_set_windowstyle_cl(int3);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 83 serves __gr_showdropdown_cl(int) and returns nothing.
            case 83: {
                int int3;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int3 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_showdropdown_cl(int3);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 84 serves __gr_size_cl(int) and returns nothing.
            case 84: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_size_cl(int0);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 85 serves __gr_statusline_text_cl(String) and returns nothing.
            case 85: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_statusline_text_cl(string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 86 serves __gr_textfont_cl(int) and returns nothing.
            case 86: {
                int int10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__gr_textfont_cl(int10);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 87 serves __gradientcolor_cl(boolean followed by eight ints) and returns
            // nothing. The boolean takes one byte, so the argument data is 1 + 32 = 33 bytes.
            case 87: {
                boolean boolean10;
                int int14;
                int int18;
                int int22;
                int int23;
                int int24;
                int int25;
                int int26;
                int int27;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // readBoolean must come first. Reading an int at this point would take the
                    // boolean byte plus three bytes of the next value.
                    boolean10 = ((ObjectInput) objectInput).readBoolean();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    int22 = ((ObjectInput) objectInput).readInt();
                    int23 = ((ObjectInput) objectInput).readInt();
                    int24 = ((ObjectInput) objectInput).readInt();
                    int25 = ((ObjectInput) objectInput).readInt();
                    int26 = ((ObjectInput) objectInput).readInt();
                    int27 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The nine values are passed in read order, and nothing is returned.
                client.__gradientcolor_cl(
                        boolean10, int14, int18, int22, int23, int24, int25, int26, int27
                );
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 88 serves __iconhelpfontname_cl(String, int) and returns nothing.
            case 88: {
                String string;
                int int1;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int1 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__iconhelpfontname_cl(string, int1);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 89 serves __icons_enab_cl(int, int) and returns nothing.
            case 89: {
                int int0;
                int int1;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__icons_enab_cl(int0, int1);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 90 serves __ink_cl() and returns a String. It reads no arguments.
            case 90: {
                remoteCall.releaseInputStream();
                String string67 = client.__ink_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string67);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 91 serves __is_window_enabled_cl(int) and returns its answer as an int, not a
            // boolean, so the reply carries 4 bytes.
            case 91: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int19 = client.__is_window_enabled_cl(int0);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int19);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 92 serves __kill_client_cl(String) and returns an int.
            case 92: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int2 = client.__kill_client_cl(string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 93 serves __listview_change_cl(int, int, String) and returns an int.
            case 93: {
                int int0;
                int int1;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int2 = client.__listview_change_cl(int0, int1, string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 94 serves __listview_hilite_cl(int, int) and returns an int.
            case 94: {
                int int0;
                int int1;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int2 = client.__listview_hilite_cl(int0, int1);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 95 serves __load_picture_cl and returns an int. Its 11 parameters are an
            // untyped Object, four doubles, two ints, a String, two ints and a byte array.
            case 95: {
                Object object;
                double double1;
                double double3;
                double double5;
                double double7;
                int int9;
                int int10;
                String string;
                int int14;
                int int18;
                byte[] bytes0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // The first argument is accepted uncast as any deserialized Object.
                    object = ((ObjectInput) objectInput).readObject();
                    double1 = ((ObjectInput) objectInput).readDouble();
                    double3 = ((ObjectInput) objectInput).readDouble();
                    double5 = ((ObjectInput) objectInput).readDouble();
                    double7 = ((ObjectInput) objectInput).readDouble();
                    int9 = ((ObjectInput) objectInput).readInt();
                    int10 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    // The byte array arrives last as one serialized object. Its size is set by the
                    // sender, and it is read completely before the method runs.
                    bytes0 = (byte[]) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The eleven values go in read order, and int22 is the reply.
                int int22 = client.__load_picture_cl(
                        object, double1, double3, double5, double7,
                        int9, int10, string, int14, int18, bytes0
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int22);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 96 serves __mesbox_cl and returns an int. Its 27 parameters are two Vectors,
            // three ints, six Strings, three ints, two doubles, ten ints and a final Vector.
            case 96: {
                Vector vector;
                Vector vector3;
                int int6;
                int int7;
                int int8;
                String string;
                String string10;
                String string11;
                String string12;
                String string13;
                String string14;
                int int19;
                int int20;
                int int22;
                double double22;
                double double24;
                int int27;
                int int28;
                int int30;
                int int32;
                int int34;
                int int36;
                int int38;
                int int40;
                int int42;
                int int44;
                Vector vector49;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // The two leading Vectors are read before any primitive, so their elements
                    // must be decodable first.
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                    vector3 = (Vector) ((ObjectInput) objectInput).readObject();
                    int6 = ((ObjectInput) objectInput).readInt();
                    int7 = ((ObjectInput) objectInput).readInt();
                    int8 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string10 = (String) ((ObjectInput) objectInput).readObject();
                    string11 = (String) ((ObjectInput) objectInput).readObject();
                    string12 = (String) ((ObjectInput) objectInput).readObject();
                    string13 = (String) ((ObjectInput) objectInput).readObject();
                    string14 = (String) ((ObjectInput) objectInput).readObject();
                    int19 = ((ObjectInput) objectInput).readInt();
                    int20 = ((ObjectInput) objectInput).readInt();
                    int22 = ((ObjectInput) objectInput).readInt();
                    // These two doubles sit between the two blocks of ints.
                    double22 = ((ObjectInput) objectInput).readDouble();
                    double24 = ((ObjectInput) objectInput).readDouble();
                    int27 = ((ObjectInput) objectInput).readInt();
                    int28 = ((ObjectInput) objectInput).readInt();
                    int30 = ((ObjectInput) objectInput).readInt();
                    int32 = ((ObjectInput) objectInput).readInt();
                    int34 = ((ObjectInput) objectInput).readInt();
                    int36 = ((ObjectInput) objectInput).readInt();
                    int38 = ((ObjectInput) objectInput).readInt();
                    int40 = ((ObjectInput) objectInput).readInt();
                    int42 = ((ObjectInput) objectInput).readInt();
                    int44 = ((ObjectInput) objectInput).readInt();
                    // The final Vector follows ten ints, which is 40 bytes after the second
                    // double.
                    vector49 = (Vector) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The 27 values are passed positionally. Only int51 is returned.
                int int51 = client.__mesbox_cl(
                        vector, vector3, int6, int7, int8, string, string10, string11,
                        string12, string13, string14, int19, int20, int22,
                        double22, double24, int27, int28, int30, int32,
                        int34, int36, int38, int40, int42, int44, vector49
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int51);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 97 serves __mess_cl(int, int, String, Vector) and returns nothing. It has the
            // same layout as case 22 but no result.
            case 97: {
                int int0;
                int int1;
                String string;
                Vector vector;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // Unlike case 22, no value is written back.
                client.__mess_cl(int0, int1, string, vector);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 98 serves __mouse_cursor_cl(double, double) and returns nothing.
            case 98: {
                double double1;
                double double3;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    double1 = ((ObjectInput) objectInput).readDouble();
                    double3 = ((ObjectInput) objectInput).readDouble();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__mouse_cursor_cl(double1, double3);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 99 serves __move_picture_cl(String, four doubles, int) and returns an int.
            case 99: {
                String string;
                double double1;
                double double3;
                double double5;
                double double7;
                int int9;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    double1 = ((ObjectInput) objectInput).readDouble();
                    double3 = ((ObjectInput) objectInput).readDouble();
                    double5 = ((ObjectInput) objectInput).readDouble();
                    double7 = ((ObjectInput) objectInput).readDouble();
                    int9 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The String comes first, then the four doubles and the int. int10 is the reply.
                int int10 = client.__move_picture_cl(
                        string, double1, double3, double5, double7, int9
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int10);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 100 serves __move_window_cl with four double parameters and returns nothing.
            // That is 32 bytes of argument data.
            case 100: {
                double double1;
                double double3;
                double double5;
                double double7;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    double1 = ((ObjectInput) objectInput).readDouble();
                    double3 = ((ObjectInput) objectInput).readDouble();
                    double5 = ((ObjectInput) objectInput).readDouble();
                    double7 = ((ObjectInput) objectInput).readDouble();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__move_window_cl(double1, double3, double5, double7);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 101 serves __onfu_cl(int, int, EbusOnKey[], int, String) and returns nothing.
            case 101: {
                int int10;
                int int14;
                EbusOnKey[] ebusOnKeys;
                int int18;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    // The EbusOnKey array lies between primitives. The int after it can be read
                    // only once the array has been fully decoded.
                    ebusOnKeys = (EbusOnKey[]) ((ObjectInput) objectInput).readObject();
                    int18 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The five values are passed positionally.
                client.__onfu_cl(int10, int14, ebusOnKeys, int18, string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 102 serves __openfile2_cl and returns an EbusObject. Its 11 parameters are five
            // Strings, two ints, a String, two booleans and a String.
            case 102: {
                String string;
                String string10;
                String string11;
                String string12;
                String string13;
                int int2;
                int int3;
                String string14;
                boolean boolean4;
                boolean boolean5;
                String string15;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string10 = (String) ((ObjectInput) objectInput).readObject();
                    string11 = (String) ((ObjectInput) objectInput).readObject();
                    string12 = (String) ((ObjectInput) objectInput).readObject();
                    string13 = (String) ((ObjectInput) objectInput).readObject();
                    int2 = ((ObjectInput) objectInput).readInt();
                    int3 = ((ObjectInput) objectInput).readInt();
                    string14 = (String) ((ObjectInput) objectInput).readObject();
                    // The two booleans are read one byte each, back to back.
                    boolean4 = ((ObjectInput) objectInput).readBoolean();
                    boolean5 = ((ObjectInput) objectInput).readBoolean();
                    string15 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The eleven values go in read order.
                EbusObject ebusObject = client.__openfile2_cl(
                        string, string10, string11, string12, string13, int2, int3, string14,
                        boolean4, boolean5, string15
                );
                try {
                    // The EbusObject result is serialized with writeObject. A class that cannot be
                    // serialized would make this write fail and surface as MarshalException.
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(ebusObject);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 103 serves __prf_cl(int, String, int, int, String, int) and returns an int.
            case 103: {
                int int0;
                String string;
                int int6;
                int int7;
                String string17;
                int int18;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int6 = ((ObjectInput) objectInput).readInt();
                    int7 = ((ObjectInput) objectInput).readInt();
                    string17 = (String) ((ObjectInput) objectInput).readObject();
                    int18 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int19 = client.__prf_cl(int0, string, int6, int7, string17, int18);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int19);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 104 serves __print_cl and returns an int. Its 12 parameters are an int, a
            // String, two ints, a double, an int, two java.awt.Color objects and four ints.
            case 104: {
                int int0;
                String string;
                int int6;
                int int7;
                double double8;
                int int11;
                Color color;
                Color color13;
                int int17;
                int int18;
                int int19;
                int int20;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int6 = ((ObjectInput) objectInput).readInt();
                    int7 = ((ObjectInput) objectInput).readInt();
                    double8 = ((ObjectInput) objectInput).readDouble();
                    int11 = ((ObjectInput) objectInput).readInt();
                    // Color objects are deserialized and cast. A null Color passes the cast and
                    // reaches the client method as null.
                    color = (Color) ((ObjectInput) objectInput).readObject();
                    color13 = (Color) ((ObjectInput) objectInput).readObject();
                    int17 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    int19 = ((ObjectInput) objectInput).readInt();
                    int20 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The twelve values are passed positionally, and int21 is the reply.
                int int21 = client.__print_cl(
                        int0, string, int6, int7, double8, int11, color, color13,
                        int17, int18, int19, int20
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int21);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 105 serves __put_clipboard_cl(int, String) and returns an int.
            case 105: {
                int int0;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int1 = client.__put_clipboard_cl(int0, string);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int1);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 106 serves __putmacros_cl(EbusOnKey[], int, String, int) and returns an int.
            case 106: {
                EbusOnKey[] ebusOnKeys;
                int int18;
                String string;
                int int20;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    ebusOnKeys = (EbusOnKey[]) ((ObjectInput) objectInput).readObject();
                    int18 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int20 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The array, the int, the String and the int are passed as read.
                int int23 = client.__putmacros_cl(ebusOnKeys, int18, string, int20);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int23);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 107 serves __remove_picture_cl(String, double, double, int) and returns an int.
            case 107: {
                String string;
                double double8;
                double double10;
                int int11;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    double8 = ((ObjectInput) objectInput).readDouble();
                    double10 = ((ObjectInput) objectInput).readDouble();
                    int11 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int39 = client.__remove_picture_cl(string, double8, double10, int11);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int39);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 108 serves __remove_split_window_cl(int) and returns an int.
            case 108: {
                int int6;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int6 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int10 = client.__remove_split_window_cl(int6);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int10);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 109 serves __repaint_cl(int, Vector) and returns nothing.
            case 109: {
                int int0;
                Vector vector;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__repaint_cl(int0, vector);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 110 serves __reset_select_cl(), with no arguments and no result.
            case 110: {
                remoteCall.releaseInputStream();
                client.__reset_select_cl();
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 111 serves __sela_cl and returns an int. It has 37 parameters, the longest list
            // in this dispatcher. Primitives, Strings, Vectors and a byte array are interleaved,
            // so every read must keep the sender's exact order.
            case 111: {
                int int10;
                int int14;
                Vector vector;
                Vector vector3;
                int int6;
                int int7;
                int int8;
                int int9;
                int int11;
                int int12;
                byte[] bytes;
                int int16;
                String string;
                int int18;
                String string19;
                String string20;
                int int22;
                int int23;
                int int24;
                String string25;
                int int27;
                String string28;
                int int30;
                String string31;
                String string32;
                String string33;
                double double35;
                double double37;
                int int39;
                int int40;
                Vector vector42;
                String string43;
                String string44;
                String string45;
                int int47;
                int int48;
                int int49;
                try {
                    // One stream is consumed for all 37 values. An error at any point aborts the
                    // call before __sela_cl runs.
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                    vector3 = (Vector) ((ObjectInput) objectInput).readObject();
                    int6 = ((ObjectInput) objectInput).readInt();
                    int7 = ((ObjectInput) objectInput).readInt();
                    int8 = ((ObjectInput) objectInput).readInt();
                    int9 = ((ObjectInput) objectInput).readInt();
                    int11 = ((ObjectInput) objectInput).readInt();
                    int12 = ((ObjectInput) objectInput).readInt();
                    // The byte array comes after six ints and is read as one object.
                    bytes = (byte[]) ((ObjectInput) objectInput).readObject();
                    int16 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int18 = ((ObjectInput) objectInput).readInt();
                    string19 = (String) ((ObjectInput) objectInput).readObject();
                    string20 = (String) ((ObjectInput) objectInput).readObject();
                    int22 = ((ObjectInput) objectInput).readInt();
                    int23 = ((ObjectInput) objectInput).readInt();
                    int24 = ((ObjectInput) objectInput).readInt();
                    string25 = (String) ((ObjectInput) objectInput).readObject();
                    int27 = ((ObjectInput) objectInput).readInt();
                    string28 = (String) ((ObjectInput) objectInput).readObject();
                    int30 = ((ObjectInput) objectInput).readInt();
                    string31 = (String) ((ObjectInput) objectInput).readObject();
                    string32 = (String) ((ObjectInput) objectInput).readObject();
                    string33 = (String) ((ObjectInput) objectInput).readObject();
                    // These two doubles follow the last of three consecutive Strings.
                    double35 = ((ObjectInput) objectInput).readDouble();
                    double37 = ((ObjectInput) objectInput).readDouble();
                    int39 = ((ObjectInput) objectInput).readInt();
                    int40 = ((ObjectInput) objectInput).readInt();
                    // This Vector comes after two ints and before the final three Strings and
                    // three ints.
                    vector42 = (Vector) ((ObjectInput) objectInput).readObject();
                    string43 = (String) ((ObjectInput) objectInput).readObject();
                    string44 = (String) ((ObjectInput) objectInput).readObject();
                    string45 = (String) ((ObjectInput) objectInput).readObject();
                    int47 = ((ObjectInput) objectInput).readInt();
                    int48 = ((ObjectInput) objectInput).readInt();
                    int49 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The 37 values are passed positionally, and int50 is the reply.
                int int50 = client.__sela_cl(
                        int10, int14, vector, vector3, int6, int7, int8, int9, int11, int12,
                        bytes, int16, string, int18, string19, string20, int22, int23, int24,
                        string25, int27, string28, int30, string31, string32, string33, double35,
                        double37, int39, int40, vector42, string43, string44, string45, int47,
                        int48, int49
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int50);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 112 serves __selaedit_cl and returns an int. Its 12 parameters are an int, two
            // Vectors, two ints, three Strings and four ints.
            case 112: {
                int int10;
                Vector vector;
                Vector vector3;
                int int6;
                int int7;
                String string;
                String string19;
                String string20;
                int int22;
                int int23;
                int int24;
                int int25;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                    vector3 = (Vector) ((ObjectInput) objectInput).readObject();
                    int6 = ((ObjectInput) objectInput).readInt();
                    int7 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string19 = (String) ((ObjectInput) objectInput).readObject();
                    string20 = (String) ((ObjectInput) objectInput).readObject();
                    int22 = ((ObjectInput) objectInput).readInt();
                    int23 = ((ObjectInput) objectInput).readInt();
                    int24 = ((ObjectInput) objectInput).readInt();
                    int25 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The twelve values go in read order.
                int int41 = client.__selaedit_cl(
                        int10, vector, vector3, int6, int7, string, string19,
                        string20, int22, int23, int24, int25
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int41);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 113 serves __selrfr_cl(int, int) and returns nothing.
            case 113: {
                int int6;
                int int10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int6 = ((ObjectInput) objectInput).readInt();
                    int10 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__selrfr_cl(int6, int10);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 114 serves __send_mail_cl and returns an int. Its 10 parameters are an int,
            // five Strings, an int and three Strings.
            case 114: {
                int int0;
                String string;
                String string10;
                String string11;
                String string12;
                String string13;
                int int2;
                String string14;
                String string15;
                String string16;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string10 = (String) ((ObjectInput) objectInput).readObject();
                    string11 = (String) ((ObjectInput) objectInput).readObject();
                    string12 = (String) ((ObjectInput) objectInput).readObject();
                    string13 = (String) ((ObjectInput) objectInput).readObject();
                    int2 = ((ObjectInput) objectInput).readInt();
                    string14 = (String) ((ObjectInput) objectInput).readObject();
                    string15 = (String) ((ObjectInput) objectInput).readObject();
                    string16 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The ten values are passed positionally, and int17 is the reply.
                int int17 = client.__send_mail_cl(
                        int0, string, string10, string11, string12, string13, int2,
                        string14, string15, string16
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int17);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 115 serves __setColor_cl with three int parameters and returns nothing.
            case 115: {
                int int10;
                int int14;
                int int18;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__setColor_cl(int10, int14, int18);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 116 serves __setMainSize_cl(int, int) and returns nothing.
            case 116: {
                int int10;
                int int14;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__setMainSize_cl(int10, int14);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 117 serves __setOnEvent_cl with five ints and a String and returns nothing. The
            // String is read last.
            case 117: {
                int int10;
                int int14;
                int int18;
                int int22;
                int int23;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    int22 = ((ObjectInput) objectInput).readInt();
                    int23 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__setOnEvent_cl(int10, int14, int18, int22, int23, string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 118 serves __setSwitch_cl(int, int) and returns nothing.
            case 118: {
                int int10;
                int int14;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__setSwitch_cl(int10, int14);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 119 serves __set_locale_cl(String, String) and returns a String.
            case 119: {
                String string;
                String string10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string10 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // Both strings go in read order. string39 is the reply.
                String string39 = client.__set_locale_cl(string, string10);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string39);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 120 serves __set_lookandfeel_cl(String) and returns nothing.
            case 120: {
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__set_lookandfeel_cl(string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 121 serves __set_wdepth_cl(int, int, Vector) and returns nothing.
            case 121: {
                int int0;
                int int1;
                Vector vector;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__set_wdepth_cl(int0, int1, vector);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 122 serves __setcol_cl(int) and returns nothing.
            case 122: {
                int int10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__setcol_cl(int10);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 123 serves __shell_cl(boolean, boolean, String) and returns nothing.
            case 123: {
                boolean boolean10;
                boolean boolean11;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // The two booleans are one byte each and come before the String.
                    boolean10 = ((ObjectInput) objectInput).readBoolean();
                    boolean11 = ((ObjectInput) objectInput).readBoolean();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__shell_cl(boolean10, boolean11, string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 124 serves __showOnEventIcons_cl(), with no arguments and no result.
            case 124: {
                remoteCall.releaseInputStream();
                client.__showOnEventIcons_cl();
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 125 serves __showOnKeyIcons_cl(), with no arguments and no result.
            case 125: {
                remoteCall.releaseInputStream();
                client.__showOnKeyIcons_cl();
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 126 serves __show_document_cl(String, String) and returns an int.
            case 126: {
                String string;
                String string10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string10 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int2 = client.__show_document_cl(string, string10);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 127 serves __split_window_cl(int, int, double) and returns an int.
            case 127: {
                int int6;
                int int7;
                double double8;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int6 = ((ObjectInput) objectInput).readInt();
                    int7 = ((ObjectInput) objectInput).readInt();
                    double8 = ((ObjectInput) objectInput).readDouble();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int10 = client.__split_window_cl(int6, int7, double8);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int10);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 128 serves __split_window_info_cl(int, int, double) and returns a double. It
            // takes the same argument layout as case 127, but its result is 8 bytes.
            case 128: {
                int int0;
                int int1;
                double double8;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    double8 = ((ObjectInput) objectInput).readDouble();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The double result is sent with writeDouble.
                double double9 = client.__split_window_info_cl(int0, int1, double8);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeDouble(double9);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 129 serves __startfield_cl() and returns an int. It reads no arguments.
            case 129: {
                remoteCall.releaseInputStream();
                int int10 = client.__startfield_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int10);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 130 serves __startmenu_cl(int, int, double, double, String, Vector) and returns
            // an int.
            case 130: {
                int int0;
                int int1;
                double double9;
                double double11;
                String string;
                Vector vector;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    double9 = ((ObjectInput) objectInput).readDouble();
                    double11 = ((ObjectInput) objectInput).readDouble();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int10 = client.__startmenu_cl(
                        int0, int1, double9, double11, string, vector
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int10);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 131 serves __substitute_image_cl(String, String) and returns an int.
            case 131: {
                String string;
                String string10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string10 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int2 = client.__substitute_image_cl(string, string10);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 132 serves __tabcon_cl and returns an int. Its 15 parameters are six ints, four
            // doubles, an int, a String and three Vectors.
            case 132: {
                int int0;
                int int1;
                int int2;
                int int3;
                int int4;
                int int5;
                double double6;
                double double8;
                double double10;
                double double12;
                int int14;
                String string;
                Vector vector;
                Vector vector16;
                Vector vector17;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                    int3 = ((ObjectInput) objectInput).readInt();
                    int4 = ((ObjectInput) objectInput).readInt();
                    int5 = ((ObjectInput) objectInput).readInt();
                    // This is the first of four doubles, which follow 24 bytes of ints.
                    double6 = ((ObjectInput) objectInput).readDouble();
                    double8 = ((ObjectInput) objectInput).readDouble();
                    double10 = ((ObjectInput) objectInput).readDouble();
                    double12 = ((ObjectInput) objectInput).readDouble();
                    int14 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    // Three Vectors close the list. Each one is a separate readObject call.
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                    vector16 = (Vector) ((ObjectInput) objectInput).readObject();
                    vector17 = (Vector) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The fifteen values are passed positionally, and int18 is the reply.
                int int18 = client.__tabcon_cl(
                        int0, int1, int2, int3, int4, int5, double6, double8,
                        double10, double12, int14, string, vector, vector16, vector17
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int18);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 133 serves __terminate_server_on_exit_cl(String, int) and returns nothing.
            case 133: {
                String string;
                int int2;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int2 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__terminate_server_on_exit_cl(string, int2);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 134 serves __textcolor_cl with five int parameters and returns nothing.
            case 134: {
                int int0;
                int int1;
                int int2;
                int int3;
                int int4;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                    int3 = ((ObjectInput) objectInput).readInt();
                    int4 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__textcolor_cl(int0, int1, int2, int3, int4);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 135 serves __thilf_cl(int, String) and returns nothing.
            case 135: {
                int int0;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__thilf_cl(int0, string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 136 serves __treeview_change_cl(int, String, String) and returns an int.
            case 136: {
                int int0;
                String string;
                String string10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string10 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int2 = client.__treeview_change_cl(int0, string, string10);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 137 serves __treeview_cl and returns an int. Its 22 parameters are two ints,
            // two Vectors, two doubles, three ints, a String array, an int, a String, an int, two
            // Strings, six ints and a Vector.
            case 137: {
                int int6;
                int int7;
                Vector vector;
                Vector vector22;
                double double8;
                double double10;
                int int12;
                int int13;
                int int14;
                String[] strings;
                int int16;
                String string;
                int int18;
                String string19;
                String string20;
                int int22;
                int int23;
                int int24;
                int int25;
                int int26;
                int int27;
                Vector vector28;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int6 = ((ObjectInput) objectInput).readInt();
                    int7 = ((ObjectInput) objectInput).readInt();
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                    vector22 = (Vector) ((ObjectInput) objectInput).readObject();
                    double8 = ((ObjectInput) objectInput).readDouble();
                    double10 = ((ObjectInput) objectInput).readDouble();
                    int12 = ((ObjectInput) objectInput).readInt();
                    int13 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    // The String array is read as one object and cast to String[]. Any other array
                    // type fails that cast.
                    strings = (String[]) ((ObjectInput) objectInput).readObject();
                    int16 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int18 = ((ObjectInput) objectInput).readInt();
                    string19 = (String) ((ObjectInput) objectInput).readObject();
                    string20 = (String) ((ObjectInput) objectInput).readObject();
                    int22 = ((ObjectInput) objectInput).readInt();
                    int23 = ((ObjectInput) objectInput).readInt();
                    int24 = ((ObjectInput) objectInput).readInt();
                    int25 = ((ObjectInput) objectInput).readInt();
                    int26 = ((ObjectInput) objectInput).readInt();
                    int27 = ((ObjectInput) objectInput).readInt();
                    vector28 = (Vector) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The 22 values go in read order, and int29 is the reply.
                int int29 = client.__treeview_cl(
                        int6, int7, vector, vector22, double8, double10, int12, int13, int14,
                        strings, int16, string, int18, string19, string20, int22, int23,
                        int24, int25, int26, int27, vector28
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int29);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 138 serves __treeview_get_path_cl(int) and returns a String.
            case 138: {
                int int10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int10 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                String string21 = client.__treeview_get_path_cl(int10);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string21);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 139 serves __treeview_get_table_cl with four ints and returns an int.
            case 139: {
                int int6;
                int int10;
                int int14;
                int int18;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int6 = ((ObjectInput) objectInput).readInt();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int22 = client.__treeview_get_table_cl(int6, int10, int14, int18);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int22);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 140 serves __ungetchar_cl(String, int) and returns nothing.
            case 140: {
                String string;
                int int2;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int2 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__ungetchar_cl(string, int2);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 141 serves __wclear_cl(), with no arguments and no result.
            case 141: {
                remoteCall.releaseInputStream();
                client.__wclear_cl();
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 142 serves __wclose_cl(Vector, Vector) and returns nothing.
            case 142: {
                Vector vector;
                Vector vector2;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                    vector2 = (Vector) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__wclose_cl(vector, vector2);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 143 serves __window_cl and returns nothing. Its 13 parameters are a Vector,
            // three ints, two doubles, an int, two doubles, two ints, a String and an int.
            case 143: {
                Vector vector;
                int int1;
                int int2;
                int int3;
                double double4;
                double double6;
                int int8;
                double double9;
                double double11;
                int int13;
                int int14;
                String string;
                int int16;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                    int3 = ((ObjectInput) objectInput).readInt();
                    double4 = ((ObjectInput) objectInput).readDouble();
                    double6 = ((ObjectInput) objectInput).readDouble();
                    int8 = ((ObjectInput) objectInput).readInt();
                    double9 = ((ObjectInput) objectInput).readDouble();
                    double11 = ((ObjectInput) objectInput).readDouble();
                    int13 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int16 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The thirteen values are passed in read order.
                client.__window_cl(
                        vector, int1, int2, int3, double4, double6, int8,
                        double9, double11, int13, int14, string, int16
                );
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 144 serves __workingline_cl with six int parameters and returns nothing.
            case 144: {
                int int0;
                int int1;
                int int2;
                int int3;
                int int4;
                int int5;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                    int3 = ((ObjectInput) objectInput).readInt();
                    int4 = ((ObjectInput) objectInput).readInt();
                    int5 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.__workingline_cl(int0, int1, int2, int3, int4, int5);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 145 serves changeIcon_cl with three ints and a String and returns nothing.
            case 145: {
                int int0;
                int int1;
                int int2;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.changeIcon_cl(int0, int1, int2, string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 146 serves client_var_setzen_cl(int, int) and returns an int.
            case 146: {
                int int0;
                int int1;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int2 = client.client_var_setzen_cl(int0, int1);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int2);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 147 serves client_var_setzen_string_cl(int, String) and returns nothing.
            case 147: {
                int int0;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.client_var_setzen_string_cl(int0, string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 148 serves client_variable_holen_cl(int) and returns an int.
            case 148: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int8 = client.client_variable_holen_cl(int0);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int8);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 149 serves client_variable_holen_double_cl(int) and returns a double.
            case 149: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The 8-byte result goes back through writeDouble.
                double double9 = client.client_variable_holen_double_cl(int0);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeDouble(double9);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 150 serves client_variable_holen_string_cl(int) and returns a String.
            case 150: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                String string21 = client.client_variable_holen_string_cl(int0);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(string21);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 151 serves createMainframe and returns nothing. Its 22 parameters are six ints,
            // a String, an int, a String, two ints, an int array, two ints, three Strings and five
            // ints.
            case 151: {
                int int0;
                int int1;
                int int2;
                int int3;
                int int4;
                int int5;
                String string;
                int int7;
                String string8;
                int int10;
                int int11;
                int[] ints;
                int int13;
                int int14;
                String string15;
                String string16;
                String string17;
                int int19;
                int int20;
                int int21;
                int int22;
                int int23;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                    int3 = ((ObjectInput) objectInput).readInt();
                    int4 = ((ObjectInput) objectInput).readInt();
                    int5 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int7 = ((ObjectInput) objectInput).readInt();
                    string8 = (String) ((ObjectInput) objectInput).readObject();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int11 = ((ObjectInput) objectInput).readInt();
                    // The int array travels as one serialized object and is cast to int[].
                    ints = (int[]) ((ObjectInput) objectInput).readObject();
                    int13 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    string15 = (String) ((ObjectInput) objectInput).readObject();
                    string16 = (String) ((ObjectInput) objectInput).readObject();
                    string17 = (String) ((ObjectInput) objectInput).readObject();
                    int19 = ((ObjectInput) objectInput).readInt();
                    int20 = ((ObjectInput) objectInput).readInt();
                    int21 = ((ObjectInput) objectInput).readInt();
                    int22 = ((ObjectInput) objectInput).readInt();
                    int23 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The 22 values go positionally, and only the success marker follows.
                client.createMainframe(
                        int0, int1, int2, int3, int4, int5, string, int7, string8,
                        int10, int11, ints, int13, int14, string15, string16, string17,
                        int19, int20, int21, int22, int23
                );
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 152 serves enableField with three int parameters and returns nothing.
            case 152: {
                int int0;
                int int1;
                int int2;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.enableField(int0, int1, int2);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 153 serves endeMaskenZugriff_cl(), with no arguments and no result.
            case 153: {
                remoteCall.releaseInputStream();
                client.endeMaskenZugriff_cl();
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 154 serves exception_cl(Exception) and returns nothing. The argument itself is
            // an exception object sent over the wire.
            case 154: {
                Exception exception;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // The object is cast to Exception. Its concrete class must be loadable here,
                    // or the read fails with ClassNotFoundException.
                    exception = (Exception) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The received exception is passed as an ordinary argument, not thrown.
                client.exception_cl(exception);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 155 serves exit_cl(int) and returns nothing.
            case 155: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.exit_cl(int0);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 156 serves getMainframeScrollPaneSize_cl() and returns a Dimension.
            case 156: {
                remoteCall.releaseInputStream();
                // The Dimension is serialized whole into the reply.
                Dimension dimension0 = client.getMainframeScrollPaneSize_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeObject(dimension0);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 157 serves getMainframeScrollPaneValue_cl() and returns an int.
            case 157: {
                remoteCall.releaseInputStream();
                int int10 = client.getMainframeScrollPaneValue_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int10);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 158 serves getPixelZeile_cl() and returns an int.
            case 158: {
                remoteCall.releaseInputStream();
                int int19 = client.getPixelZeile_cl();
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int19);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 159 serves listeAnzeigen_cl with three ints and returns an int.
            case 159: {
                int int0;
                int int1;
                int int2;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int3 = client.listeAnzeigen_cl(int0, int1, int2);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int3);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 160 serves listeDrucken_cl(int, int, String) and returns nothing.
            case 160: {
                int int0;
                int int1;
                String string;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.listeDrucken_cl(int0, int1, string);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 161 serves maske and returns an int. It has 29 parameters, mixing ints,
            // doubles, a String, a boolean, an untyped Object, an EbusOnKey array and two Vectors.
            case 161: {
                int int0;
                int int1;
                int int2;
                int int3;
                int int4;
                int int5;
                double double6;
                double double8;
                String string;
                int int10;
                int int11;
                int int12;
                int int13;
                int int14;
                int int15;
                boolean boolean16;
                int int17;
                int int18;
                int int19;
                int int20;
                Object object;
                int int22;
                int int23;
                double double24;
                double double26;
                int int28;
                EbusOnKey[] ebusOnKeys;
                Vector vector;
                Vector vector31;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    int2 = ((ObjectInput) objectInput).readInt();
                    int3 = ((ObjectInput) objectInput).readInt();
                    int4 = ((ObjectInput) objectInput).readInt();
                    int5 = ((ObjectInput) objectInput).readInt();
                    double6 = ((ObjectInput) objectInput).readDouble();
                    double8 = ((ObjectInput) objectInput).readDouble();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    int10 = ((ObjectInput) objectInput).readInt();
                    int11 = ((ObjectInput) objectInput).readInt();
                    int12 = ((ObjectInput) objectInput).readInt();
                    int13 = ((ObjectInput) objectInput).readInt();
                    int14 = ((ObjectInput) objectInput).readInt();
                    int15 = ((ObjectInput) objectInput).readInt();
                    // The single boolean, one byte, lies between two runs of ints.
                    boolean16 = ((ObjectInput) objectInput).readBoolean();
                    int17 = ((ObjectInput) objectInput).readInt();
                    int18 = ((ObjectInput) objectInput).readInt();
                    int19 = ((ObjectInput) objectInput).readInt();
                    int20 = ((ObjectInput) objectInput).readInt();
                    // This argument is accepted uncast as any deserialized Object.
                    object = ((ObjectInput) objectInput).readObject();
                    int22 = ((ObjectInput) objectInput).readInt();
                    int23 = ((ObjectInput) objectInput).readInt();
                    double24 = ((ObjectInput) objectInput).readDouble();
                    double26 = ((ObjectInput) objectInput).readDouble();
                    int28 = ((ObjectInput) objectInput).readInt();
                    // The EbusOnKey array is followed by the two Vectors that close the list.
                    ebusOnKeys = (EbusOnKey[]) ((ObjectInput) objectInput).readObject();
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                    vector31 = (Vector) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                // The 29 values are passed positionally, and int33 is the reply.
                int int33 = client.maske(
                        int0, int1, int2, int3, int4, int5, double6,
                        double8, string, int10, int11, int12, int13, int14, int15,
                        boolean16, int17, int18, int19, int20, object, int22, int23,
                        double24, double26, int28, ebusOnKeys, vector, vector31
                );
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int33);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 162 serves maskeAdd(byte[]) and returns nothing.
            case 162: {
                byte[] bytes;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // The whole byte array is decoded as one object before the client method runs.
                    bytes = (byte[]) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.maskeAdd(bytes);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 163 serves maskeRepaint(int) and returns nothing.
            case 163: {
                int int0;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.maskeRepaint(int0);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 164 serves maskeSendText(int, Vector) and returns nothing.
            case 164: {
                int int0;
                Vector vector;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    vector = (Vector) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.maskeSendText(int0, vector);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 165 serves maskeSetText(int, int, Object) and returns nothing.
            case 165: {
                int int0;
                int int1;
                Object object;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    int1 = ((ObjectInput) objectInput).readInt();
                    // The third argument is accepted as any deserialized Object, including null.
                    object = ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.maskeSetText(int0, int1, object);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 166 serves messageFromServer_cl(String, String) and returns nothing.
            case 166: {
                String string;
                String string2;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string2 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.messageFromServer_cl(string, string2);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 167 serves printScreen_cl(), with no arguments and no result.
            case 167: {
                remoteCall.releaseInputStream();
                client.printScreen_cl();
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 168 serves programmEnde_cl(), with no arguments and no result.
            case 168: {
                remoteCall.releaseInputStream();
                client.programmEnde_cl();
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 169 serves reorgDialog_cl(int, String, String, String) and returns nothing.
            case 169: {
                int int0;
                String string;
                String string8;
                String string10;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    int0 = ((ObjectInput) objectInput).readInt();
                    string = (String) ((ObjectInput) objectInput).readObject();
                    string8 = (String) ((ObjectInput) objectInput).readObject();
                    string10 = (String) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.reorgDialog_cl(int0, string, string8, string10);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 170 serves selectaGetMaxZeilen_cl(double, int) and returns an int. The double
            // comes first on the wire.
            case 170: {
                double double6;
                int int12;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    double6 = ((ObjectInput) objectInput).readDouble();
                    int12 = ((ObjectInput) objectInput).readInt();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                int int13 = client.selectaGetMaxZeilen_cl(double6, int12);
                try {
                    ObjectOutput objectOutput = remoteCall.getResultStream(true);
                    ((ObjectOutput) objectOutput).writeInt(int13);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 171 serves startMaskenZugriff_cl(), with no arguments and no result.
            case 171: {
                remoteCall.releaseInputStream();
                client.startMaskenZugriff_cl();
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 172 serves tastaturPufferAbarbeiten_cl(), with no arguments and no result.
            case 172: {
                remoteCall.releaseInputStream();
                client.tastaturPufferAbarbeiten_cl();
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 173 serves tastaturPufferLoeschen_cl(), with no arguments and no result.
            case 173: {
                remoteCall.releaseInputStream();
                client.tastaturPufferLoeschen_cl();
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Case 174 serves verarbeite_macroretcode_cl(byte[]) and returns nothing. It is the
            // last index the hash ladder produces.
            case 174: {
                byte[] bytes2;
                try {
                    ObjectInput objectInput = remoteCall.getInputStream();
                    // The byte array is read as one object and cast to byte[].
                    bytes2 = (byte[]) ((ObjectInput) objectInput).readObject();
                } catch (IOException iOException) {
                    throw new UnmarshalException("error unmarshalling arguments", iOException);
                } catch (ClassNotFoundException classNotFoundException) {
                    throw new UnmarshalException("error unmarshalling arguments", classNotFoundException);
                } finally {
                    remoteCall.releaseInputStream();
                }
                client.verarbeite_macroretcode_cl(bytes2);
                try {
                    remoteCall.getResultStream(true);
                    break;
                } catch (IOException iOException) {
                    throw new MarshalException("error marshalling return", iOException);
                }
            }
            // Only a non-negative i above 174 gets here, because every hash match yields 0 to 174
            // and an unmatched hash is rejected earlier.
            default:
                // An unknown method number is treated as an argument-decoding failure. The input
                // stream is not opened on this path.
                throw new UnmarshalException("invalid method number");
        }
    }

    // Operation table: one entry per method number of dispatch (case 0 to 174), in that order.
    private static final Operation[] operations = {
        new Operation("int __activateTabcon_cl(int, int, int)"),
        new Operation("int __activate_cl(int, int, java.lang.String, int)"),
        new Operation("int __addmenu_cl(int, int, java.lang.String, java.lang.String, java.lang.String, int)"),
        new Operation("int __append_text_cl(int, int, java.lang.String)"),
        new Operation("void __bell_cl()"),
        new Operation("void __blink_frequency_cl(int)"),
        new Operation("int __callPrintDialog_cl(int, java.lang.String)"),
        new Operation("java.lang.String __cget_cl()"),
        new Operation("void __chain_cl(java.lang.String)"),
        new Operation("int __change_bitmap_cl(int, int, java.lang.String)"),
        new Operation("int __change_fieldsequence_cl(int, int)"),
        new Operation("EbusChooseColorRetcode __choosecolor_cl(java.lang.String, int, int, int)"),
        new Operation("EbusChooseFontRetcode __choosefont_cl(int, java.lang.String, java.lang.String, int)"),
        new Operation("void __clear_cl()"),
        new Operation("void __clientPrinter_cl(java.lang.String)"),
        new Operation("void __cls_cl(int, int)"),
        new Operation("int __copy_file_to_client_cl(java.lang.String, java.lang.String)"),
        new Operation("int __delfield_cl(int, int, int)"),
        new Operation("int __delmenu_cl(int, int, java.lang.String)"),
        new Operation("int __doAddField_cl(int, java.lang.Object, java.util.Vector, java.util.Vector, char, double, double, double, double, int, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, int, int, int, int, int)"),
        new Operation("void __einrueck_cl(int)"),
        new Operation("void __enable_window_cl(int, int)"),
        new Operation("int __errmes_cl(int, int, java.lang.String, java.util.Vector)"),
        new Operation("void __field_color(int, int, int, int, int, int, int, int)"),
        new Operation("java.awt.Dimension __getScreenSize_cl()"),
        new Operation("java.lang.String __get_clipboard_cl(int)"),
        new Operation("java.lang.String __get_computername_cl()"),
        new Operation("java.lang.String __get_current_lookandfeel_cl()"),
        new Operation("int __get_data_cl(java.lang.String)"),
        new Operation("java.lang.String __get_data_string_cl(java.lang.String)"),
        new Operation("int __get_ebus_fenr_cl(int, int)"),
        new Operation("int __get_ebus_fenr_cl(java.lang.String)"),
        new Operation("int __get_feldmax_cl()"),
        new Operation("byte[] __get_file_from_client_cl(java.lang.String, int)"),
        new Operation("int __get_idletime_cl()"),
        new Operation("java.lang.String __get_locale_cl()"),
        new Operation("java.lang.String __get_lookandfeels_cl()"),
        new Operation("int __get_lpcolor_cl()"),
        new Operation("int __get_mainsize_cl(int)"),
        new Operation("int __get_processtime_cl()"),
        new Operation("java.lang.String __get_property_cl(int, java.lang.String)"),
        new Operation("java.lang.String __get_selecta_selected_rows_cl()"),
        new Operation("java.lang.String __get_username_cl()"),
        new Operation("java.lang.String __get_varname_cl(int, int)"),
        new Operation("int __get_wdepth_cl(int)"),
        new Operation("java.lang.String __getcodebase_cl()"),
        new Operation("java.lang.String __getenv_cl(java.lang.String)"),
        new Operation("java.lang.String __getmacros_cl(EbusOnKey[], int)"),
        new Operation("int __gr_circle_cl(int, double, double, double, double, int, int, int, int, int)"),
        new Operation("void __gr_create_menue_cl(int)"),
        new Operation("void __gr_cursor_cl(int, double, double, int, int)"),
        new Operation("void __gr_fieldfont_cl(int)"),
        new Operation("int __gr_fillrect_cl(int, double, double, double, double, int, int, int, int)"),
        new Operation("int __gr_fillrect_gradient_cl(int, double, double, double, double, int, int, int, int, int, int, int, int)"),
        new Operation("void __gr_fontheight_cl(int)"),
        new Operation("void __gr_fontwidth_cl(int, double)"),
        new Operation("EbusRetcode __gr_get_bitmapsize_client_cl(java.lang.String, int, int, int, int)"),
        new Operation("java.lang.String __gr_get_fontnames_cl(int, int, java.lang.String)"),
        new Operation("java.lang.String __gr_get_listbox_items_cl(int, int, java.lang.String)"),
        new Operation("EbusRetcode __gr_get_menue_bitmapsize_cl()"),
        new Operation("java.lang.String __gr_get_printernames_cl(java.lang.String)"),
        new Operation("int __gr_graphic_cl(java.lang.String, int, double, double, double, double, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
        new Operation("void __gr_header_cl(int, java.lang.String)"),
        new Operation("void __gr_hide_cl(int)"),
        new Operation("void __gr_iconmode_cl(int, int)"),
        new Operation("double __gr_len_cl(java.lang.String, int, double)"),
        new Operation("int __gr_line_cl(int, double, double, double, double, int, int, int, int, int)"),
        new Operation("int __gr_listbox_add_cl(int, int, int, java.lang.String)"),
        new Operation("java.lang.String __gr_lpdevicename_cl()"),
        new Operation("double __gr_lplen_cl(int, double, int, java.lang.String, int, int, double)"),
        new Operation("java.lang.String __gr_lppaperboxnames_cl()"),
        new Operation("int __gr_lppaperboxnumber_cl(java.lang.String)"),
        new Operation("void __gr_mainsize_cl(int, int, int, int, int, int)"),
        new Operation("void __gr_maxicons_cl(int)"),
        new Operation("void __gr_menuefont_cl(int)"),
        new Operation("void __gr_menuefontheight_cl(int)"),
        new Operation("void __gr_menuefontname_cl(java.lang.String)"),
        new Operation("void __gr_neucursor_cl(int, java.lang.String)"),
        new Operation("int __gr_playsound_cl(java.lang.String, int, int)"),
        new Operation("int __gr_remove_graphic_cl(double, double)"),
        new Operation("void __gr_rgb_cl(int, int, int, int)"),
        new Operation("void __gr_set_scrollrange_cl(int, int, int, int, int)"),
        new Operation("void __gr_set_windowstyle_cl(int)"),
        new Operation("void __gr_showdropdown_cl(int)"),
        new Operation("void __gr_size_cl(int)"),
        new Operation("void __gr_statusline_text_cl(java.lang.String)"),
        new Operation("void __gr_textfont_cl(int)"),
        new Operation("void __gradientcolor_cl(boolean, int, int, int, int, int, int, int, int)"),
        new Operation("void __iconhelpfontname_cl(java.lang.String, int)"),
        new Operation("void __icons_enab_cl(int, int)"),
        new Operation("java.lang.String __ink_cl()"),
        new Operation("int __is_window_enabled_cl(int)"),
        new Operation("int __kill_client_cl(java.lang.String)"),
        new Operation("int __listview_change_cl(int, int, java.lang.String)"),
        new Operation("int __listview_hilite_cl(int, int)"),
        new Operation("int __load_picture_cl(java.lang.Object, double, double, double, double, int, int, java.lang.String, int, int, byte[])"),
        new Operation("int __mesbox_cl(java.util.Vector, java.util.Vector, int, int, int, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, int, int, double, double, int, int, int, int, int, int, int, int, int, int, java.util.Vector)"),
        new Operation("void __mess_cl(int, int, java.lang.String, java.util.Vector)"),
        new Operation("void __mouse_cursor_cl(double, double)"),
        new Operation("int __move_picture_cl(java.lang.String, double, double, double, double, int)"),
        new Operation("void __move_window_cl(double, double, double, double)"),
        new Operation("void __onfu_cl(int, int, EbusOnKey[], int, java.lang.String)"),
        new Operation("EbusObject __openfile2_cl(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, int, java.lang.String, boolean, boolean, java.lang.String)"),
        new Operation("int __prf_cl(int, java.lang.String, int, int, java.lang.String, int)"),
        new Operation("int __print_cl(int, java.lang.String, int, int, double, int, java.awt.Color, java.awt.Color, int, int, int, int)"),
        new Operation("int __put_clipboard_cl(int, java.lang.String)"),
        new Operation("int __putmacros_cl(EbusOnKey[], int, java.lang.String, int)"),
        new Operation("int __remove_picture_cl(java.lang.String, double, double, int)"),
        new Operation("int __remove_split_window_cl(int)"),
        new Operation("void __repaint_cl(int, java.util.Vector)"),
        new Operation("void __reset_select_cl()"),
        new Operation("int __sela_cl(int, int, java.util.Vector, java.util.Vector, int, int, int, int, int, int, byte[], int, java.lang.String, int, java.lang.String, java.lang.String, int, int, int, java.lang.String, int, java.lang.String, int, java.lang.String, java.lang.String, java.lang.String, double, double, int, int, java.util.Vector, java.lang.String, java.lang.String, java.lang.String, int, int, int)"),
        new Operation("int __selaedit_cl(int, java.util.Vector, java.util.Vector, int, int, java.lang.String, java.lang.String, java.lang.String, int, int, int, int)"),
        new Operation("void __selrfr_cl(int, int)"),
        new Operation("int __send_mail_cl(int, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, java.lang.String, java.lang.String, java.lang.String)"),
        new Operation("void __setColor_cl(int, int, int)"),
        new Operation("void __setMainSize_cl(int, int)"),
        new Operation("void __setOnEvent_cl(int, int, int, int, int, java.lang.String)"),
        new Operation("void __setSwitch_cl(int, int)"),
        new Operation("java.lang.String __set_locale_cl(java.lang.String, java.lang.String)"),
        new Operation("void __set_lookandfeel_cl(java.lang.String)"),
        new Operation("void __set_wdepth_cl(int, int, java.util.Vector)"),
        new Operation("void __setcol_cl(int)"),
        new Operation("void __shell_cl(boolean, boolean, java.lang.String)"),
        new Operation("void __showOnEventIcons_cl()"),
        new Operation("void __showOnKeyIcons_cl()"),
        new Operation("int __show_document_cl(java.lang.String, java.lang.String)"),
        new Operation("int __split_window_cl(int, int, double)"),
        new Operation("double __split_window_info_cl(int, int, double)"),
        new Operation("int __startfield_cl()"),
        new Operation("int __startmenu_cl(int, int, double, double, java.lang.String, java.util.Vector)"),
        new Operation("int __substitute_image_cl(java.lang.String, java.lang.String)"),
        new Operation("int __tabcon_cl(int, int, int, int, int, int, double, double, double, double, int, java.lang.String, java.util.Vector, java.util.Vector, java.util.Vector)"),
        new Operation("void __terminate_server_on_exit_cl(java.lang.String, int)"),
        new Operation("void __textcolor_cl(int, int, int, int, int)"),
        new Operation("void __thilf_cl(int, java.lang.String)"),
        new Operation("int __treeview_change_cl(int, java.lang.String, java.lang.String)"),
        new Operation("int __treeview_cl(int, int, java.util.Vector, java.util.Vector, double, double, int, int, int, java.lang.String[], int, java.lang.String, int, java.lang.String, java.lang.String, int, int, int, int, int, int, java.util.Vector)"),
        new Operation("java.lang.String __treeview_get_path_cl(int)"),
        new Operation("int __treeview_get_table_cl(int, int, int, int)"),
        new Operation("void __ungetchar_cl(java.lang.String, int)"),
        new Operation("void __wclear_cl()"),
        new Operation("void __wclose_cl(java.util.Vector, java.util.Vector)"),
        new Operation("void __window_cl(java.util.Vector, int, int, int, double, double, int, double, double, int, int, java.lang.String, int)"),
        new Operation("void __workingline_cl(int, int, int, int, int, int)"),
        new Operation("void changeIcon_cl(int, int, int, java.lang.String)"),
        new Operation("int client_var_setzen_cl(int, int)"),
        new Operation("void client_var_setzen_string_cl(int, java.lang.String)"),
        new Operation("int client_variable_holen_cl(int)"),
        new Operation("double client_variable_holen_double_cl(int)"),
        new Operation("java.lang.String client_variable_holen_string_cl(int)"),
        new Operation("void createMainframe(int, int, int, int, int, int, java.lang.String, int, java.lang.String, int, int, int[], int, int, java.lang.String, java.lang.String, java.lang.String, int, int, int, int, int)"),
        new Operation("void enableField(int, int, int)"),
        new Operation("void endeMaskenZugriff_cl()"),
        new Operation("void exception_cl(java.lang.Exception)"),
        new Operation("void exit_cl(int)"),
        new Operation("java.awt.Dimension getMainframeScrollPaneSize_cl()"),
        new Operation("int getMainframeScrollPaneValue_cl()"),
        new Operation("int getPixelZeile_cl()"),
        new Operation("int listeAnzeigen_cl(int, int, int)"),
        new Operation("void listeDrucken_cl(int, int, java.lang.String)"),
        new Operation("int maske(int, int, int, int, int, int, double, double, java.lang.String, int, int, int, int, int, int, boolean, int, int, int, int, java.lang.Object, int, int, double, double, int, EbusOnKey[], java.util.Vector, java.util.Vector)"),
        new Operation("void maskeAdd(byte[])"),
        new Operation("void maskeRepaint(int)"),
        new Operation("void maskeSendText(int, java.util.Vector)"),
        new Operation("void maskeSetText(int, int, java.lang.Object)"),
        new Operation("void messageFromServer_cl(java.lang.String, java.lang.String)"),
        new Operation("void printScreen_cl()"),
        new Operation("void programmEnde_cl()"),
        new Operation("void reorgDialog_cl(int, java.lang.String, java.lang.String, java.lang.String)"),
        new Operation("int selectaGetMaxZeilen_cl(double, int)"),
        new Operation("void startMaskenZugriff_cl()"),
        new Operation("void tastaturPufferAbarbeiten_cl()"),
        new Operation("void tastaturPufferLoeschen_cl()"),
        new Operation("void verarbeite_macroretcode_cl(byte[])")
    };

    /**
     * Returns the operation table that describes the numbering dispatch uses, entry n for case n.
     */
    @Override
    public Operation[] getOperations() {
        // A clone is returned so that callers cannot replace or reorder entries in the shared
        // static array. The copy is shallow, so the Operation objects themselves are shared.
        return operations.clone();
    }
}
