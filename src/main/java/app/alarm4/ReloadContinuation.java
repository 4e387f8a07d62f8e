package app.alarm4;

public final class ReloadContinuation extends lr.c_2 {
    public PremiumItemsUseCase savedUseCase;
    public Object result;
    public int label;
    public final PremiumItemsUseCase useCase;

    public ReloadContinuation(PremiumItemsUseCase premiumItemsUseCase, lr.c_2 continuation) {
        super(continuation);
        this.useCase = premiumItemsUseCase;
    }

    /**
     * On resume, keeps the result and sets label's sign bit, then re-enters the use case's invoke with
     * this frame.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(this);
    }
}
