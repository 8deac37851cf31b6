/*
 * Holds four float coefficients and evaluates the cubic with Horner's rule.
 */
package app.editor.view;

final class CubicPolynomial {
    float constant;
    float linear;
    float quadratic;
    float cubic;

    public CubicPolynomial(final float a0, final float a1, final float a2, final float a3) {
        super();
        this.constant = a0;
        this.linear = a1;
        this.quadratic = a2;
        this.cubic = a3;
    }

    public float evaluate(final float x) {
        // With coefficients 1, 2, 3, 4 at x = 2, this gives ((4·2+3)·2+2)·2+1 = 49.
        return (((((cubic) * x) + quadratic) * x) + linear) * x + constant;
    }
}
