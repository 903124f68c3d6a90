// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight: only the type of highlightValues' argument.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
