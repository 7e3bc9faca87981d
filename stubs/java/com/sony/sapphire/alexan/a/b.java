// Stand-in for the image slider's description animation; the stand-in slider does not animate.
package com.sony.sapphire.alexan.a;

public class b {
}
