package com.genexus;


public interface ICleanedup
{

}
