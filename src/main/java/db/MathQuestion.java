/*
 * Generates one arithmetic question at a time. Each of the four methods draws random operands and
 * stores the operands, answer, display expression and spoken operation word, then fills three
 * wrong choices. All four share the same distractor recipe and the same duplicate check: if any
 * two of the answer and the three choices are equal, the method calls itself and the fresh draw
 * overwrites every field.
 */
package db;

import text.StringFormat;
import validation.RandomUtil;

public final class MathQuestion {
    /**
     * Holds three wrong options; the correct one lives in answer.
     */
    public final int[] choices;
    public int first;
    public int second;
    public int answer;
    public String expression;
    public String operation;

    public MathQuestion() {
        choices = new int[3];
        operation = "";
    }

    public void addition() {
        operation = "plus";
        System.out.println("In addition");
        // Operands from these bounds keep the sum within roughly -1000 to 3200, far from int
        // overflow.
        first = RandomUtil.nextInt(-500, 1600);
        second = RandomUtil.nextInt(-500, 1600);
        answer = first + second;
        expression = first + " + " + second;

        // The first distractor lies between half and one and a half times the answer; for
        // non-positive answers the bounds swap so the lower one comes first, e.g. answer -40 gives
        // -60 and -20.
        if (answer > 0)
            choices[0] = RandomUtil.nextInt(answer / 2, answer * 3 / 2);
        else
            choices[0] = RandomUtil.nextInt((answer * 3) / 2, answer / 2);

        // u is the answer's last digit with its sign: 347 % 340 is 7, and -347 % -340 is -7
        // because Java's remainder follows the dividend, so choices[1] = 347 + 10k - 7 lands on a
        // multiple of ten. For answers -9 to 9, answer / 10 is 0 and u stays 1.
        int u = 1;
        if (answer / 10 != 0)
            u = answer % ((answer / 10) * 10);
        choices[1] = answer + 10 * RandomUtil.nextInt(-3, 3) - u;
        // Multiplying before halving keeps the odd half: answer 347 with k 3 gives 1041 / 2 = 520.
        // k 2 reproduces the answer and k 0 gives 0, so those draws, and any answer of 0, fail the
        // duplicate check below.
        choices[2] = RandomUtil.nextInt(-4, 4) * answer / 2;

        int[] options = new int[]{answer, choices[0], choices[1], choices[2]};
        for (int i = 0; i < 4; i++) {
            String string = StringFormat.concat("Choice: ", options[i]);
            System.out.println(string);
        }


        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                if (options[i] == options[j] && i != j) {
                    addition(); // the new draw replaces every field: this one's choices are stale
                    return;
                }
            }
        }
    }

    public void subtraction() {
        operation = "subtract";
        System.out.println("IN substraction");
        first = RandomUtil.nextInt(-500, 1600);
        second = RandomUtil.nextInt(-500, 1600);
        answer = first - second;
        expression = first + " - " + second;


        if (answer > 0)
            choices[0] = RandomUtil.nextInt(answer / 2, answer * 3 / 2);
        else
            choices[0] = RandomUtil.nextInt((answer * 3) / 2, answer / 2);

        int u = 1;
        if (answer / 10 != 0)
            u = answer % ((answer / 10) * 10);
        choices[1] = answer + 10 * RandomUtil.nextInt(-3, 3) - u;
        choices[2] = RandomUtil.nextInt(-4, 4) * answer / 2;

        int[] options = new int[]{answer, choices[0], choices[1], choices[2]};
        for (int i = 0; i < 4; i++) {
            String string = StringFormat.concat("Choice: ", options[i]);
            System.out.println(string);
        }

        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                if (options[i] == options[j] && i != j) {
                    subtraction(); // the new draw replaces every field: this one's choices are stale
                    return;
                }
            }
        }
    }

    public void multiplication() {
        operation = "multiply by";
        System.out.println("In multiplication");
        // Factors in -20..20 keep the product's magnitude at most 400.
        first = RandomUtil.nextInt(-20, 20);
        second = RandomUtil.nextInt(-20, 20);
        answer = first * second;
        expression = first + " × " + second;


        if (answer > 0)
            choices[0] = RandomUtil.nextInt(answer / 2, answer * 3 / 2);
        else
            choices[0] = RandomUtil.nextInt((answer * 3) / 2, answer / 2);

        int u = 1;
        if (answer / 10 != 0)
            u = answer % ((answer / 10) * 10);
        choices[1] = answer + 10 * RandomUtil.nextInt(-3, 3) - u;
        choices[2] = RandomUtil.nextInt(-4, 4) * answer / 2;

        int[] options = new int[]{answer, choices[0], choices[1], choices[2]};
        for (int i = 0; i < 4; i++) {
            String string = StringFormat.concat("Choice: ", options[i]);
            System.out.println(string);
        }


        for (int i = 0; i < 4; i++) {
            // The i != j in the loop guard stops j at i, so only j < i is tested, which still
            // compares each of the six pairs once.
            for (int j = 0; j < 4 && i != j; j++) {
                if (options[i] == options[j] && i != j) {
                    multiplication(); // the new draw replaces every field: this one's choices are stale
                    return;
                }
            }
        }
    }

    public void division() {
        operation = "divide by";
        System.out.println("In division");
        // Loops until the divisor is non-zero. The first draw then becomes the quotient and first
        // is rebuilt as quotient times divisor, so the division is exact: drawing 3 and -4 gives
        // answer 3 and the expression -12 ÷ -4.
        boolean keepDividing = true;
        while (keepDividing) {
            first = RandomUtil.nextInt(0, 20) - 10;
            second = RandomUtil.nextInt(0, 20) - 10;
            String string = StringFormat.concat("first: ", first);
            System.out.println(string);
            String string1 = StringFormat.concat("Second: ", second);
            System.out.println(string1);
            if (second != 0) {
                keepDividing = false;
                answer = first;
                first *= second;
            }
        }
        expression = first + " ÷ " + second;

        if (answer > 0)
            choices[0] = RandomUtil.nextInt(answer / 2, answer * 3 / 2);
        else
            choices[0] = RandomUtil.nextInt((answer * 3) / 2, answer / 2);

        int u = 1;
        if (answer / 10 != 0)
            u = answer % ((answer / 10) * 10);
        choices[1] = answer + 10 * RandomUtil.nextInt(-3, 3) - u;
        choices[2] = RandomUtil.nextInt(-4, 4) * answer / 2;

        int[] options = new int[]{answer, choices[0], choices[1], choices[2]};
        for (int i = 0; i < 4; i++) {
            String string1 = StringFormat.concat("Choice: ", options[i]);
            System.out.println(string1);
        }


        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                if (options[i] == options[j] && i != j) {
                    division(); // the new draw replaces every field: this one's choices are stale
                    return;
                }
            }
        }
    }
}
