/*
 * Prints the fixed version string 1.1.2 to standard output when run as a program.
 */
package air.AndBadao.uc;

public class GetVersionCode
{
  public GetVersionCode(){
	  }
 public static void main(String[] args)
 {
	 String nowVersionStr= "1.1.2";
	 System.out.println(nowVersionStr );
 }
}
