/**
 * Fixed-point numbers in an int: the low 12 bits hold the fraction.
 */
public class F
{
  // a whole number
  public static int fI(int n)
  {
   return n << 12;
  }

  // a whole part and a fraction in hundred-thousandths: fI(0,50000) is one half
  public static int fI(int n, int f)
  {
   return (n << 12) + (int) (((long) f << 12) / 100000);
  }

  public static int M(int a, int b)
  {
   return (int) (((long) a * b) >> 12);
  }

  public static int D(int a, int b)
  {
   return (int) (((long) a << 12) / b);
  }

  // the whole part
  public static int tI(int a)
  {
   return a >> 12;
  }
}
